package com.example.imageninepalaces.nine.data

/**
 * 文章详情页里当前选中的单词位置, -1 表示没有选中.
 */
var position_key = -1

/**
 * 文章详情页的提示条是否显示; 关掉后本进程内不再显示.
 */
var show_tips = true
