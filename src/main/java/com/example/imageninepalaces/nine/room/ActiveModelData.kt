/*
 * Holds one shared MapDataViewModel, created when this top-level property is first accessed.
 */
package com.example.imageninepalaces.nine.room

val mapDataViewModel: MapDataViewModel = MapDataViewModel()
