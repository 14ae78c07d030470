package com.ixvera.paintingandcalligraphy.user.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ixvera.paintingandcalligraphy.R;

/**
 * Bottom dialog of the legacy profile screen: 男 or 女, reported by its label. The legacy profile
 * paths know only these two, so the third row of the shared layout is hidden.
 */
public class SexDialog extends AlertDialog implements View.OnClickListener {
    private final setClick listener;

    public SexDialog(Activity activity, setClick listener) {
        super(activity, R.style.Theme_dialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_chosesex);
        getWindow().setGravity(Gravity.BOTTOM);
        findViewById(R.id.tvOther).setVisibility(View.GONE);
        findViewById(R.id.tvMan).setOnClickListener(this);
        findViewById(R.id.tvWomen).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() != R.id.tv_cancel) {
            listener.onClickListener(((TextView) v).getText().toString());
        }
    }

    public interface setClick {
        void onClickListener(String sex);
    }
}
