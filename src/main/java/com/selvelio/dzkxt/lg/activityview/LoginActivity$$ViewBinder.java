/*
 * Connects the login layout to LoginActivity: bind looks up each required view by id, stores it in
 * the matching field of the target, and for interactive views attaches a listener that forwards to
 * the activity's onViewClick or onViewLongClick. Every view that gets a listener is also kept in
 * an InnerUnbinder, which bind returns. Calling that unbinder's unbind later detaches those
 * listeners and nulls the activity's fields. It can be called only once, because it clears its own
 * target reference.
 */
package com.selvelio.dzkxt.lg.activityview;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selvelio.dzkxt.myapplication.R;

/**
 * The type parameter accepts LoginActivity or any subclass, so one binder serves both.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
    /**
     * The string passed with each lookup names the field or method involved; Butter Knife puts it
     * in the error it raises when a required view is missing from source.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created first so that each view with a listener can be recorded in it as binding
        // proceeds.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // One local is reused for every lookup; the listeners capture target rather than this
        // variable, so reassigning it does not change where earlier clicks go.
        View view;
        view = finder.findRequiredView(source, R.id.et_username, "field 'etUserName'");
        target.etUserName = finder.castView(view, R.id.et_username, "field 'etUserName'");
        view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword' and method 'onViewClick'");
        target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
        // Kept here because the unbinder needs the raw view to remove its listener after the
        // activity field has been nulled.
        unbinder.etPasswordView = view;
        // Butter Knife's debouncing listener ignores rapid repeat clicks, so a double tap on the
        // password field produces one onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_login, "field 'btSubmit' and method 'onViewClick'");
        target.btSubmit = finder.castView(view, R.id.bt_login, "field 'btSubmit'");
        unbinder.btLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_regist, "field 'tvRegist' and method 'onViewClick'");
        target.tvRegist = finder.castView(view, R.id.tv_regist, "field 'tvRegist'");
        unbinder.tvRegistView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_hintpass, "field 'imgHintpass' and method 'onViewClick'");
        target.imgHintpass = finder.castView(view, R.id.img_hintpass, "field 'imgHintpass'");
        unbinder.imgHintpassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The remember-login checkbox is bound as a field only; with no listener it is not
        // recorded in the unbinder.
        view = finder.findRequiredView(source, R.id.ck_login, "field 'ckLogin'");
        target.ckLogin = finder.castView(view, R.id.ck_login, "field 'ckLogin'");
        view = finder.findRequiredView(source, R.id.tv_forget_pass, "field 'tvForgetPass' and method 'onViewClick'");
        target.tvForgetPass = finder.castView(view, R.id.tv_forget_pass, "field 'tvForgetPass'");
        unbinder.tvForgetPassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_msg_login, "field 'ivMsgLogin' and method 'onViewClick'");
        target.ivMsgLogin = finder.castView(view, R.id.iv_msg_login, "field 'ivMsgLogin'");
        unbinder.ivMsgLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_user_service, "field 'tvUserService' and method 'onViewClick'");
        target.tvUserService = finder.castView(view, R.id.tv_user_service, "field 'tvUserService'");
        unbinder.tvUserServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_u, "field 'tvU' and method 'onViewClick'");
        target.tvU = finder.castView(view, R.id.tv_u, "field 'tvU'");
        unbinder.tvUView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        // The emergency attendance link follows the same field-plus-click pattern as the views
        // above.
        view = finder.findRequiredView(source, R.id.tv_to_attendance, "field 'tv_to_attendance' and method 'onViewClick'");
        target.tv_to_attendance = finder.castView(view, R.id.tv_to_attendance, "field 'tv_to_attendance'");
        unbinder.tvToAttendanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });

        // The attendance container and the agreement checkbox are fields only; the activity sets
        // their visibility and checked state itself.
        view = finder.findRequiredView(source,R.id.ly_kaoqin,"field 'ly_kaoqin'");
        target.ly_kaoqin = finder.castView(view,R.id.ly_kaoqin,"field 'ly_kaoqin'");

        view = finder.findRequiredView(source,R.id.ck_agreement,"field 'ck_agreement'");
        target.ck_agreement = finder.castView(view,R.id.ck_agreement,"field 'ck_agreement'");

        // Stored as a plain View, so no cast step is needed.
        target.line_agreement = finder.findRequiredView(source,R.id.line_agreement,"field 'line_agreement'");

        // This is the only long-click binding. It is not debounced, and it returns
        // onViewLongClick's result, which tells the platform whether the long press was consumed.
        view = finder.findRequiredView(source, R.id.iv_ykt_log_debug, "field 'ivLogDebug' and method 'onViewLongClick'");
        target.ivLogDebug = finder.castView(view, R.id.iv_ykt_log_debug, "field 'ivLogDebug'");
        unbinder.ivLogDebugView = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.onViewLongClick(p0);
            }
        });

        // The remember and agreement rows are bound for clicks only, with no activity field, yet
        // they are still recorded so unbind can detach their listeners.
        view = finder.findRequiredView(source,R.id.ly_remember, "method 'onViewClick'" );
        unbinder.lyRememberView = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });

        view = finder.findRequiredView(source,R.id.ly_agreement,"method 'onViewClick'");
        unbinder.lyAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });

        return unbinder;
    }

    /**
     * A protected hook, so a subclass binder can return its own InnerUnbinder subclass that clears
     * extra bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound activity until unbind runs, plus each view that received a listener.
     */
    protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
        /**
         * Set to null after the first unbind; the public unbind uses that null as its
         * already-cleared marker.
         */
        private T target;

        View etPasswordView;
        View btLoginView;
        View tvRegistView;
        View imgHintpassView;
        View tvForgetPassView;
        View ivMsgLoginView;
        View tvUserServiceView;
        View tvUView;
        View tvToAttendanceView;
        View ivLogDebugView;
        View lyRememberView;
        View lyAgreementView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final, so the once-only check cannot be bypassed; a second call throws
         * IllegalStateException.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Assumes bind has filled every stored view. Each listener is removed before its field is
         * nulled, and the two layout rows have no field, so only their listeners are cleared.
         */
        protected void unbind(T target) {
            target.etUserName = null;

            etPasswordView.setOnClickListener(null);
            target.etPassword = null;

            btLoginView.setOnClickListener(null);
            target.btSubmit = null;

            tvRegistView.setOnClickListener(null);
            target.tvRegist = null;

            imgHintpassView.setOnClickListener(null);
            target.imgHintpass = null;

            target.ckLogin = null;

            tvForgetPassView.setOnClickListener(null);
            target.tvForgetPass = null;

            ivMsgLoginView.setOnClickListener(null);
            target.ivMsgLogin = null;

            tvUserServiceView.setOnClickListener(null);
            target.tvUserService = null;

            tvUView.setOnClickListener(null);
            target.tvU = null;

            tvToAttendanceView.setOnClickListener(null);
            target.tv_to_attendance = null;

            target.ly_kaoqin = null;
            target.ck_agreement = null;
            target.line_agreement = null;

            // The log icon had a long-click listener, so it is cleared with the matching setter.
            ivLogDebugView.setOnLongClickListener(null);
            target.ivLogDebug = null;

            lyRememberView.setOnClickListener(null);
            lyAgreementView.setOnClickListener(null);
        }
    }
}
