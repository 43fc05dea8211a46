/*
 * Opens the PictureSelector gallery for images only, with Glide loading the previews and uCrop
 * cropping each pick to a square. It passes the chosen LocalMedia list to the callback. The
 * FragmentActivity extension does the work, and the top-level function forwards to it with the
 * activity as a plain argument. Cancelling the picker calls nothing.
 */
package com.picture.select

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.yalantis.ucrop.UCrop

/**
 * 从相册选图片 (PictureSelector): 只选图片, 最多 maxCount 张, 每张裁成方图.
 * 结果里 realPath 是原图路径, cutPath 是裁剪后的图片路径.
 */
fun FragmentActivity.selectPicture(selectImageLauncher: (ArrayList<LocalMedia>) -> Unit, maxCount: Int = 1) {
    PictureSelector.create(this)
        .openGallery(SelectMimeType.ofImage())
        .setImageEngine(GlideEngine)
        .setCropEngine(SquareCropEngine)
        .setMaxSelectNum(maxCount)
        .setSelectionMode(if (maxCount == 1) SelectModeConfig.SINGLE else SelectModeConfig.MULTIPLE)
        .isDirectReturnSingle(maxCount == 1)
        .isDisplayCamera(false)
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) = selectImageLauncher(result)
            // On cancel the callback is not called at all, so callers see only actual results.
            override fun onCancel() {}
        })
}

/**
 * Both functions compile to a static selectPicture(FragmentActivity, Function1, int), so a
 * distinct JVM name is needed to avoid a clash.
 */
@JvmName("selectPictureFor")
fun selectPicture(activity: FragmentActivity, selectImageLauncher: (ArrayList<LocalMedia>) -> Unit, maxCount: Int = 1) =
    activity.selectPicture(selectImageLauncher, maxCount)

/** 裁剪: 交给 uCrop, 裁成 1:1 */
private object SquareCropEngine : CropFileEngine {
    override fun onStartCrop(fragment: Fragment, srcUri: Uri, destinationUri: Uri, dataSource: ArrayList<String>, requestCode: Int) {
        // start with the fragment and requestCode launches uCrop for a result that is delivered to
        // that fragment under requestCode.
        UCrop.of(srcUri, destinationUri, dataSource)
            .withAspectRatio(1f, 1f)
            .start(fragment.requireContext(), fragment, requestCode)
    }
}

/** 选图界面的图片加载 (Glide) */
private object GlideEngine : ImageEngine {
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        // Every method here first checks ActivityCompatHelper.assertValidRequest and does nothing
        // when the check fails.
        if (ActivityCompatHelper.assertValidRequest(context)) Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            // override limits the decoded size to maxWidth by maxHeight instead of using the full
            // image.
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
        }
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            // Album covers decode as a bitmap at a fixed 180x180 center crop, while grid cells
            // below use 200x200.
            Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView)
        }
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView)
        }
    }

    override fun pauseRequests(context: Context) {
        if (ActivityCompatHelper.assertValidRequest(context)) Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        if (ActivityCompatHelper.assertValidRequest(context)) Glide.with(context).resumeRequests()
    }
}
