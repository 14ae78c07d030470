/*
 * Wires BindPhoneActivity's fields and click handlers to its window views, and undoes that wiring
 * on unbind. For each clickable view, the constructor looks it up, casts it into the target field,
 * keeps the view and installs a DebouncingOnClickListener that forwards to onViewClicked. Plain
 * fields are only looked up and cast. unbind nulls the target fields and removes those listeners.
 */
package com.ixvera.paintingandcalligraphy.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BindPhoneActivity_ViewBinding implements Unbinder {
	private BindPhoneActivity target;
	/**
	 * Kept only so unbind can detach the click listeners; the activity's fields are cleared
	 * separately.
	 */
	private View imgBackClickView;
	private View getCodeClickView;
	private View showPasswordClickView;
	private View codeSeeClickView;
	private View submitClickView;

	public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
		// Uses the decor view as the root, so lookups cover the whole activity window and the
		// content view must already be set.
		this(target, target.getWindow().getDecorView());
	}

	public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws, using the description string to name the field and method, when
		// the id is missing; castView throws when the view has the wrong class.
		view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
		target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
		imgBackClickView = view;
		// The five listener ids match the @OnClick list, so each of those taps reaches
		// onViewClicked, which branches on the view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// Views without click handlers go through findRequiredViewAsType, which does the lookup
		// and the cast in one call.
		target.edBindPhone = Utils.findRequiredViewAsType(source, R.id.ed_bind_phone, "field 'edBindPhone'", EditText.class);
		target.edBindCode = Utils.findRequiredViewAsType(source, R.id.ed_bind_code, "field 'edBindCode'", EditText.class);
		view = Utils.findRequiredView(source, R.id.tv_bind_get_code, "field 'tvBindGetCode' and method 'onViewClicked'");
		target.tvBindGetCode = Utils.castView(view, R.id.tv_bind_get_code, "field 'tvBindGetCode'", TextView.class);
		getCodeClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
		view = Utils.findRequiredView(source, R.id.iv_show_password, "field 'ivShowPassword' and method 'onViewClicked'");
		target.ivShowPassword = Utils.castView(view, R.id.iv_show_password, "field 'ivShowPassword'", ImageView.class);
		showPasswordClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.edBindInvite = Utils.findRequiredViewAsType(source, R.id.ed_bind_invite, "field 'edBindInvite'", EditText.class);
		view = Utils.findRequiredView(source, R.id.iv_code_see, "field 'ivCodeSee' and method 'onViewClicked'");
		target.ivCodeSee = Utils.castView(view, R.id.iv_code_see, "field 'ivCodeSee'", ImageView.class);
		codeSeeClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_bind_submit, "field 'tvBindSubmit' and method 'onViewClicked'");
		target.tvBindSubmit = Utils.castView(view, R.id.tv_bind_submit, "field 'tvBindSubmit'", TextView.class);
		submitClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		BindPhoneActivity target = this.target;
		// A second unbind throws because target is already null; this check comes before any field
		// is touched.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.imgBack = null;
		target.edBindPhone = null;
		target.edBindCode = null;
		target.tvBindGetCode = null;
		target.edtPassword = null;
		target.ivShowPassword = null;
		target.edBindInvite = null;
		target.ivCodeSee = null;
		target.tvBindSubmit = null;

		// Listeners are removed so the views stop referencing the inner classes that hold the
		// target.
		imgBackClickView.setOnClickListener(null);
		imgBackClickView = null;
		getCodeClickView.setOnClickListener(null);
		getCodeClickView = null;
		showPasswordClickView.setOnClickListener(null);
		showPasswordClickView = null;
		codeSeeClickView.setOnClickListener(null);
		codeSeeClickView = null;
		submitClickView.setOnClickListener(null);
		submitClickView = null;
	}
}
