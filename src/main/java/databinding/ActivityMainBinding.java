/*
 * Holds the main screen's views in final fields set once by the constructor. It looks nothing up
 * itself, so the caller must pass every view, in parameter order.
 */
package databinding;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;

import com.evrinix.watermarkcamera.widget.WatermarkView;

/**
 * The views of activity_main, looked up by MainActivity.
 */
public final class ActivityMainBinding {
    public final LinearLayoutCompat root;
    public final AppCompatButton albumBtn;
    public final AppCompatButton captureBtn;
    /**
     * A CameraX PreviewView, the surface the camera feed is shown on.
     */
    public final PreviewView preview;
    public final ImageView settingIv;
    public final ImageView switchIv;
    public final ImageView torchIv;
    public final AppCompatButton watermarkBtn;
    /**
     * The watermark drawn over the camera feed, rebuilt by setWatermark.
     */
    public final WatermarkView watermarkView;

    public ActivityMainBinding(LinearLayoutCompat root, AppCompatButton albumBtn, AppCompatButton captureBtn,
                               PreviewView preview, ImageView settingIv, ImageView switchIv, ImageView torchIv,
                               AppCompatButton watermarkBtn, WatermarkView watermarkView) {
        this.root = root;
        this.albumBtn = albumBtn;
        this.captureBtn = captureBtn;
        this.preview = preview;
        this.settingIv = settingIv;
        this.switchIv = switchIv;
        this.torchIv = torchIv;
        this.watermarkBtn = watermarkBtn;
        this.watermarkView = watermarkView;
    }
}
