/*
 * Holds one shared FanyiViewModel, created when this top-level property is first accessed.
 */
package com.example.imageninepalaces.nine.room

val fanyiViewModel: FanyiViewModel = FanyiViewModel()
