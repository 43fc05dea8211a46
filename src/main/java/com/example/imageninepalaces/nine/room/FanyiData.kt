/*
 * Row of mapfanyiData: a src and dst text pair tagged with from and to, keyed by an auto-assigned
 * id.
 */
package com.example.imageninepalaces.nine.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "mapfanyiData")
data class FanyiData(
    var from: String,
    var to: String,
    var src:String,
    var dst: String,
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
)
