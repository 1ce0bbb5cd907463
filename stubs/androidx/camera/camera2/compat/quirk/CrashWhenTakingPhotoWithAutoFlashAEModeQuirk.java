// Stand-in for the camera library's quirk class of this name: a marker, found by its class.
package androidx.camera.camera2.compat.quirk;

public class CrashWhenTakingPhotoWithAutoFlashAEModeQuirk {
}
