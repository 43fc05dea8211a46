package com.example.imageninepalaces.nine.room

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import com.evraria.lib_base.model.BaseViewModel

import kotlinx.coroutines.launch

class MapDataViewModel : BaseViewModel() {
    private val thisRepo = MapDataRepo
    /**
     * Writes are launched, so the caller returns before the row is stored.
     */
    fun insert(mapData: MapData) {
        launch(coroutineContext) {
            thisRepo.getInstance().insert(mapData.mapKey, mapData.mapValue, mapData.mapNote)
        }
    }
    fun delete(id:Int) {
        launch(coroutineContext) {
            thisRepo.getInstance().delete(id)
        }
    }
    fun deleteAll() {
        launch(coroutineContext) {
            thisRepo.getInstance().deleteAll()
        }
    }
    fun update(mapData: MapData) {
        launch {
            thisRepo.getInstance()
                .update(mapData.id, mapData.mapKey, mapData.mapValue, mapData.mapNote)
        }
    }
    fun selectAll(): LiveData<List<MapData>> {
        // asLiveData collects only while observed. Each table change emits the full list again.
        return thisRepo.getInstance().selectAll().asLiveData(coroutineContext)
    }
}
