/*
 * Entry point for UI code to read and change translation rows. Each write is started with launch
 * and reaches the DAO through the FanyiRepo singleton, while selectAll turns the repository's Flow
 * into LiveData.
 */
package com.example.imageninepalaces.nine.room

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import com.evraria.lib_base.model.BaseViewModel

import kotlinx.coroutines.launch

class FanyiViewModel : BaseViewModel() {
    /**
     * This refers to the FanyiRepo companion object, so every call below goes through getInstance.
     */
    private val thisRepo = FanyiRepo
    /**
     * Only from, to, src and dst are passed on. Any id already set in fanyi is ignored, and SQLite
     * assigns a new one.
     */
    fun insert(fanyi: FanyiData) {
        launch(coroutineContext) {
            thisRepo.getInstance().insert(fanyi.from, fanyi.to, fanyi.src, fanyi.dst)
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
    fun update(fanyi: FanyiData) {
        launch {
            thisRepo.getInstance()
                .update(fanyi.id, fanyi.from, fanyi.to, fanyi.src, fanyi.dst)
        }
    }
    fun selectAll(): LiveData<List<FanyiData>> {
        // Each call builds a new LiveData, and the Flow is collected only once that LiveData has
        // an active observer.
        return thisRepo.getInstance().selectAll().asLiveData(coroutineContext)
    }
}
