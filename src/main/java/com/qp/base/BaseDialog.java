package com.qp.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.qp.annotation.Annotation;
import com.qp.util.MResource;

import java.lang.reflect.Field;

/**
 * A dialog whose layout is named by layout() and whose fields marked with @Annotation are bound
 * to the views of those ids before set_context runs.
 */
public abstract class BaseDialog extends Dialog implements View.OnClickListener {
	protected Context context;

	public BaseDialog(Context context, boolean cancelable) {
		// cancelable is applied after super through setCancelable.
		super(context);
		this.context = context;
		setCancelable(cancelable);
	}

	public abstract String layout();

	public abstract void set_context(Bundle savedInstanceState);

	protected abstract void start_animation();

	protected abstract void stop_animation();

	public abstract void change_sole();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the layout shows, not the dialog's own panel.
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		setContentView(MResource.getIdByName(context, "layout", layout()));
		// getDeclaredFields sees only the runtime class's own fields, static ones included; fields
		// declared in superclasses are not bound.
		for (Field field : getClass().getDeclaredFields()) {
			Annotation annotation = field.getAnnotation(Annotation.class);
			if (annotation != null) {
				field.setAccessible(true);
				try {
					// Views are looked up in the layout just set, so binding must follow
					// setContentView.
					field.set(this, findViewById(MResource.getIdByName(context, "id", annotation.id())));
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		// Runs last, so set_context can use the bound fields.
		set_context(savedInstanceState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		start_animation();
	}

	@Override
	protected void onStop() {
		super.onStop();
		stop_animation();
	}

	/**
	 * Empty here; subclasses handle clicks themselves.
	 */
	@Override
	public void onClick(View view) {
	}
}
