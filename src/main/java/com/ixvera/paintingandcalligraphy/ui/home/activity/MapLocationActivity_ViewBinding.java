/*
 * Links MapLocationActivity's annotated view fields to the views in its layout, and clears them
 * again. The one-argument constructor searches the window's decor view. The two-argument one looks
 * up each id under source, and every lookup is required, so a missing id or a wrong view type
 * fails construction. unbind nulls every field and may run only once; a second call throws
 * IllegalStateException.
 */
package com.ixvera.paintingandcalligraphy.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.ixvera.paintingandcalligraphy.R;

public class MapLocationActivity_ViewBinding implements Unbinder {
    private MapLocationActivity target;

    public MapLocationActivity_ViewBinding(MapLocationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MapLocationActivity_ViewBinding(MapLocationActivity target, View source) {
        this.target = target;

        // The description string names the field, for the error raised when the id is absent or
        // the view is of another class.
        target.rvPos = Utils.findRequiredViewAsType(source, R.id.rv_pos, "field 'rvPos'", RecyclerView.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
        target.right_title = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'right_title'", TextView.class);
        target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.rlStatusBar = Utils.findRequiredViewAsType(source, R.id.rl_status_bar, "field 'rlStatusBar'", RelativeLayout.class);
        // viewLine is declared as a plain View, so it is looked up without a type cast.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MapLocationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is dropped first, so a repeated unbind hits the check above instead of clearing
        // the fields again.
        this.target = null;

        target.rvPos = null;
        target.mapView = null;
        target.right_title = null;
        target.edt_search = null;
        target.imgBack = null;
        target.rlBack = null;
        target.centerTitle = null;
        target.ivRight = null;
        target.rlStatusBar = null;
        target.viewLine = null;
        target.llytTitle = null;
    }
}
