/*
 * Lists saved images, each a MapData whose mapValue is a file path. Glide loads the image from
 * that path. Delete removes the file and then the database record by id. Download is passed to the
 * item click listener.
 */
package com.example.imageninepalaces.nine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.imageninepalaces.nine.databinding.ItemBasexA2ImageElementBinding
import com.example.imageninepalaces.nine.room.MapData
import com.example.imageninepalaces.nine.room.mapDataViewModel
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.utils.glide
import java.io.File

class BasexA2ImageAdapter :
    BaseRvAdapter<MapData, ItemBasexA2ImageElementBinding>(){
    override fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup): ItemBasexA2ImageElementBinding {
        return ItemBasexA2ImageElementBinding.inflate(from,parent,false)
    }

    override fun bindView(binding: ItemBasexA2ImageElementBinding, entity: MapData, position: Int) {
        // mapValue is used both as the image source and, below, as the file path, so it must hold
        // a local file path.
        binding.ivImage.glide(entity.mapValue)
        binding.tvDelete.setOnClickListener {
            var file= File(entity.mapValue)
            // The record is removed only when the file exists. If the file is already missing,
            // nothing happens and the row stays in the database.
            if(file.exists()){
                //删除文件
                file.delete()
                mapDataViewModel.delete(entity.id)
                toastShort("已删除")
            }
        }
        binding.tvDownload.setOnClickListener{
            // The adapter does no saving itself; the listener receives the position and the
            // MapData entry.
            mItemClickListener.itemClick(it,position,entity)
        }
    }
}
