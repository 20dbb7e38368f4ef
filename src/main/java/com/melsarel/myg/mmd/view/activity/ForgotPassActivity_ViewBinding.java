/*
 * Wires ForgotPassActivity to its layout. The constructor finds five required views by id and
 * stores them in the activity's fields. It also attaches debouncing click listeners to the reset
 * and back-to-login buttons, which forward to onClickReset and onClickGotoLogin. The button views
 * are kept privately so unbind can detach their listeners; unbind nulls the fields, removes the
 * listeners and then delegates to the base binding, and a second call throws.
 */
package com.melsarel.myg.mmd.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarel.myg.R;
import com.melsarel.myg.base.view.activity.BaseActivity_ViewBinding;

/**
 * Generated class from Butter Knife. Do not modify; changes
 * will be undone on the next generation.
 */
public class ForgotPassActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ForgotPassActivity target;

    private View resetPassClickView;
    private View gotoLoginClickView;

    /**
     * Uses the window's decor view, so the activity's content view must be set before this runs.
     */
    @UiThread
    public ForgotPassActivity_ViewBinding(ForgotPassActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgotPassActivity_ViewBinding(final ForgotPassActivity target, View source) {
        // The base class binds its own views from the same source before this class's fields are
        // looked up.
        super(target, source);

        this.target = target;

        target.editText_email = Utils.findRequiredViewAsType(source, R.id.editText_email, "field 'editText_email'", EditText.class);
        target.tv_success_msg = Utils.findRequiredViewAsType(source, R.id.tv_success_msg, "field 'tv_success_msg'", TextView.class);
        target.forgot_pass_form = Utils.findRequiredViewAsType(source, R.id.forgot_pass_form, "field 'forgot_pass_form'", LinearLayout.class);
        target.pass_reset_confirmed = Utils.findRequiredViewAsType(source, R.id.pass_reset_confirmed, "field 'pass_reset_confirmed'", LinearLayout.class);
        target.image_banner = Utils.findRequiredViewAsType(source, R.id.image_banner, "field 'image_banner'", ImageView.class);
        View view;
        // The buttons have no field here; a missing id throws with a message that names the
        // handler.
        view = Utils.findRequiredView(source, R.id.btn_reset_pass, "method 'onClickReset'");
        resetPassClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickReset();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_goto_login, "method 'onClickGotoLogin'");
        gotoLoginClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickGotoLogin();
            }
        });
    }

    @Override
    public void unbind() {
        ForgotPassActivity target = this.target;
        // The target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editText_email = null;
        target.tv_success_msg = null;
        target.forgot_pass_form = null;
        target.pass_reset_confirmed = null;
        target.image_banner = null;

        resetPassClickView.setOnClickListener(null);
        resetPassClickView = null;
        gotoLoginClickView.setOnClickListener(null);
        gotoLoginClickView = null;

        super.unbind();
    }
}
