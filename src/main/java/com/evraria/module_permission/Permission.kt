/*
 * Wraps PermissionX so callers pass permissions paired with explanation text, either directly or
 * as a PermissionGroup resolved for the running SDK. Every entry point ends in the private
 * request. request maps each permission to its equivalent on this SDK and drops those this SDK
 * does not need. It skips the system prompt when everything is already covered, and otherwise may
 * show a reason dialog before asking. Coverage counts Android 14 partial photo access for image
 * and video reads, both before asking and when judging the denied list afterwards.
 */
package com.evraria.module_permission

import android.Manifest
import android.content.Context
import android.os.Build
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionMediator
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.ExplainReasonCallback

/**
 * 常用权限组, 按当前系统版本给出真正要申请的权限.
 */
enum class PermissionGroup {
    /** 读写图片 */
    STORAGE_IMAGE,

    /** 读写外部存储 (相册/DCIM 等公共目录) */
    STORAGE_MANAGE_EXTERNAL;

    /**
     * Recomputed on each read. For example, both groups yield READ_EXTERNAL_STORAGE on API 30–32,
     * and below API 30 they add WRITE_EXTERNAL_STORAGE.
     */
    val permissions: List<String>
        get() = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> if (this == STORAGE_IMAGE) {
                listOf(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            else -> listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
}

/**
 * 申请 permissions (权限 to 申请理由). 全部授予后执行 solidRationale, 否则执行 denied (没有就提示一下).
 * 有理由时先弹窗说明 (positive/negative 为按钮文字). Java: PermissionKt.requestPermission(activity, list, "确定", "取消", denied, granted).
 */
fun requestPermission(
    activity: FragmentActivity,
    permissions: List<Pair<String, String>>,
    positive: String = "确定",
    negative: String = "取消",
    denied: (() -> Unit)? = null,
    solidRationale: () -> Unit
) = request(activity, PermissionX.init(activity), permissions, positive, negative, denied, solidRationale)

/**
 * The extension compiles to a static method with the same JVM signature as the top-level
 * requestPermission (receiver first), so it needs a distinct JVM name.
 */
@JvmName("requestPermissionList")
fun FragmentActivity.requestPermission(
    permissions: List<Pair<String, String>>,
    positive: String = "确定",
    negative: String = "取消",
    denied: (() -> Unit)? = null,
    solidRationale: () -> Unit
) = requestPermission(this, permissions, positive, negative, denied, solidRationale)

fun FragmentActivity.requestPermission(
    group: PermissionGroup,
    reason: String = "",
    positive: String = "确定",
    negative: String = "取消",
    denied: (() -> Unit)? = null,
    solidRationale: () -> Unit
) = requestPermission(this, group.permissions.map { it to reason }, positive, negative, denied, solidRationale)

/**
 * requireContext throws if the fragment is not attached, so this must be called while it is
 * attached.
 */
fun Fragment.requestPermission(
    group: PermissionGroup,
    reason: String = "",
    positive: String = "确定",
    negative: String = "取消",
    denied: (() -> Unit)? = null,
    solidRationale: () -> Unit
) = request(
    requireContext(), PermissionX.init(this), group.permissions.map { it to reason },
    positive, negative, denied, solidRationale
)

private fun request(
    context: Context,
    mediator: PermissionMediator,
    permissions: List<Pair<String, String>>,
    positive: String,
    negative: String,
    denied: (() -> Unit)?,
    granted: () -> Unit
) {
    // 权限 -> 理由; 本系统版本没有的权限换成对应的旧权限或去掉, 不挡路
    val reasons = LinkedHashMap<String, String>()
    // Permissions that map to the same one collapse into a single entry. For example, on API 31
    // READ_MEDIA_IMAGES and READ_EXTERNAL_STORAGE both become READ_EXTERNAL_STORAGE. LinkedHashMap
    // keeps the order in which each permission was first seen.
    for ((permission, reason) in permissions) {
        val p = forThisSdk(permission) ?: continue
        // A non-blank reason is never overwritten, but it does replace an earlier blank one.
        if (reasons[p].isNullOrBlank()) reasons[p] = reason
    }
    // On API 34, if the user granted only selected photos, READ_MEDIA_IMAGES counts as covered and
    // is not asked for again.
    val needed = reasons.keys.filterNot { context.covered(it) }
    // An empty input list, or one whose entries all map to null, also ends here: granted runs
    // synchronously without any UI.
    if (needed.isEmpty()) {
        granted()
        return
    }
    // Joins the distinct non-blank reasons with newlines, so two permissions sharing one reason
    // show it once.
    fun reasonOf(list: List<String>) =
        list.mapNotNull { reasons[it]?.takeIf { r -> r.isNotBlank() } }.distinct().joinToString("\n")

    val builder = mediator.permissions(needed)
    // The explanation dialog is enabled only when some needed permission has a reason. The dialog
    // shows the denied permissions' reasons, falling back to every needed reason when those are
    // blank.
    if (reasonOf(needed).isNotEmpty()) {
        builder.explainReasonBeforeRequest()
            .onExplainRequestReason(ExplainReasonCallback { scope, deniedList ->
                scope.showRequestReasonDialog(deniedList, reasonOf(deniedList).ifEmpty { reasonOf(needed) }, positive, negative)
            })
    }
    // deniedList is re-checked with covered, so choosing partial photo access still runs granted.
    builder.request { allGranted, _, deniedList ->
        if (allGranted || deniedList.all { context.covered(it) }) {
            granted()
        } else if (denied != null) {
            denied()
        } else {
            Toast.makeText(context, "缺少必要权限", Toast.LENGTH_SHORT).show()
        }
    }
}

/** 本系统版本上与 permission 对应的权限, null 表示这一版本不需要申请. */
private fun forThisSdk(permission: String): String? {
    val sdk = Build.VERSION.SDK_INT
    return when (permission) {
        // Before API 33 the media permissions map to READ_EXTERNAL_STORAGE. For example,
        // READ_MEDIA_VIDEO on API 31 becomes READ_EXTERNAL_STORAGE.
        Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO ->
            if (sdk >= Build.VERSION_CODES.TIRAMISU) permission else Manifest.permission.READ_EXTERNAL_STORAGE
        // The selected-photos permission is requested only from API 34 and dropped on earlier
        // versions.
        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED -> if (sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) permission else null
        // From API 33 this permission is dropped, and WRITE_EXTERNAL_STORAGE below is dropped from
        // API 30. Any permission not listed passes through unchanged.
        Manifest.permission.READ_EXTERNAL_STORAGE -> if (sdk < Build.VERSION_CODES.TIRAMISU) permission else null
        Manifest.permission.WRITE_EXTERNAL_STORAGE -> if (sdk < Build.VERSION_CODES.R) permission else null
        else -> permission
    }
}

/**
 * 已授予, 或由 Android 14 的部分照片访问顶替: 用户只选了部分照片时只授予 READ_MEDIA_VISUAL_USER_SELECTED,
 * 选"全部允许"时 READ_MEDIA_IMAGES 已足够.
 */
private fun Context.covered(permission: String): Boolean {
    if (PermissionX.isGranted(this, permission)) return true
    // Below API 34 there is no partial photo access, so only an actual grant counts.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) return false
    return when (permission) {
        // The two grants cover each other in both directions: selected-photos access covers image
        // and video reads, and READ_MEDIA_IMAGES covers the selected-photos permission.
        Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO ->
            PermissionX.isGranted(this, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED ->
            PermissionX.isGranted(this, Manifest.permission.READ_MEDIA_IMAGES)
        else -> false
    }
}
