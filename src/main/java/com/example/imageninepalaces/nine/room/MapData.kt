/*
 * Row of the mapData table: a key, value and note string, keyed by an auto-assigned id.
 */
package com.example.imageninepalaces.nine.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "mapData")
data class MapData(
    var mapKey: String,
    var mapValue: String,
    var mapNote:String,
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
)
