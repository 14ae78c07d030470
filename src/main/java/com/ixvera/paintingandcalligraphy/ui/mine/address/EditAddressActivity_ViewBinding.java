/*
 * Binds the edit-address activity's nine view fields by resource id and sends clicks on four of
 * them (back, default toggle, submit and region picker) to the activity's setclick. The
 * one-argument constructor looks views up from the window's decor view, and the two-argument
 * constructor fails at once if a required view is missing or of the wrong type. unbind clears
 * every field and removes the four listeners.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.address;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.paintingandcalligraphy.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
	private EditAddressActivity target;

	/**
	 * Each clickable view is stored here, apart from the target's fields, so unbind can still
	 * remove its listener after the target is cleared.
	 */
	private View rlBackView;
	private View imgSettingDefaultView;
	private View tvAddView;

	private View lyLocationView;

	public EditAddressActivity_ViewBinding(EditAddressActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'setclick'");
		target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
		rlBackView = view;
		// Each debouncing listener drops a repeat click that comes before the previous click is
		// handled, so a double tap on submit calls editAddress only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.setclick(p0);
			}
		});
		target.center_title = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'center_title'", TextView.class);
		// The image view is bound as a clickable view, because a tap on it flips the default flag
		// in setclick.
		view = Utils.findRequiredView(source, R.id.img_setting_default, "field 'img_setting_default' and method 'setclick'");
		target.img_setting_default = Utils.castView(view, R.id.img_setting_default, "field 'img_setting_default'", ImageView.class);
		imgSettingDefaultView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.setclick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'setclick'");
		target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
		tvAddView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.setclick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ly_location, "field 'ly_location' and method 'setclick'");
		target.ly_location = Utils.castView(view, R.id.ly_location, "field 'ly_location'", LinearLayout.class);
		lyLocationView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.setclick(p0);
			}
		});
		// These four views are looked up only to fill fields. They get no listeners, so unbind
		// holds no reference to them.
		target.tv_address_location = Utils.findRequiredViewAsType(source, R.id.tv_address_location, "field 'tv_address_location'", TextView.class);
		target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
		target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
		target.et_details = Utils.findRequiredViewAsType(source, R.id.et_details, "field 'et_details'", EditText.class);
	}

	@Override
	public void unbind() {
		EditAddressActivity target = this.target;
		// this.target is cleared first, so a second unbind call throws instead of repeating the
		// clean-up.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rl_back = null;
		target.center_title = null;
		target.img_setting_default = null;
		target.tv_add = null;
		target.ly_location = null;
		target.tv_address_location = null;
		target.et_name = null;
		target.et_phone = null;
		target.et_details = null;

		// Removing each listener frees the anonymous listener that refers to the activity through
		// target.
		rlBackView.setOnClickListener(null);
		rlBackView = null;
		imgSettingDefaultView.setOnClickListener(null);
		imgSettingDefaultView = null;
		tvAddView.setOnClickListener(null);
		tvAddView = null;
		lyLocationView.setOnClickListener(null);
		lyLocationView = null;
	}
}
