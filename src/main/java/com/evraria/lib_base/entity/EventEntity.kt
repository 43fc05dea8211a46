package com.evraria.lib_base.entity

/**
 * EventBus 事件: code 区分事件, data 携带数据, msg 为说明.
 */
data class EventEntity(val code: Int, val data: String, val msg: String)
