/*
 * Wires NewTask's three floating buttons and its recycler view from a source view, and routes each
 * button's clicks to NewTask.onClick. unbind undoes all of it.
 */
package com.belrarix.mrep.screens;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.github.clans.fab.FloatingActionButton;
import com.belrarix.mrep.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and click handlers of {@link NewTask}.
 */
public class NewTask_ViewBinding implements Unbinder {
    private NewTask target;
    /**
     * The button views are kept so unbind can remove the click listeners installed here.
     */
    private View toDoTaskView;
    private View messageTaskView;
    private View questionnaireTaskView;


    /**
     * Every lookup is required, so a missing view fails construction. The message names both the
     * field and the onClick method bound to it.
     */
    public NewTask_ViewBinding(final NewTask target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.fab_to_do_task, "field 'mFabToDoTask' and method 'onClick'");
        target.mFabToDoTask = Utils.castView(view, R.id.fab_to_do_task, "field 'mFabToDoTask'", FloatingActionButton.class);
        toDoTaskView = view;
        // DebouncingOnClickListener forwards a click through doClick and ignores rapid repeats, so
        // a double tap does not start AddTask twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.fab_message_task, "field 'mFabMessageTask' and method 'onClick'");
        target.mFabMessageTask = Utils.castView(view, R.id.fab_message_task, "field 'mFabMessageTask'", FloatingActionButton.class);
        messageTaskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.fab_questionnaire_task, "field 'mFabQuestionnaireTask' and method 'onClick'");
        target.mFabQuestionnaireTask = Utils.castView(view, R.id.fab_questionnaire_task, "field 'mFabQuestionnaireTask'", FloatingActionButton.class);
        questionnaireTaskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        NewTask target = this.target;
        // Calling unbind twice throws, because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mFabToDoTask = null;
        target.mFabMessageTask = null;
        target.mFabQuestionnaireTask = null;
        target.mRecyclerView = null;


        // Listeners are removed from the kept views so clicks no longer reach the unbound NewTask;
        // then the references are dropped.
        toDoTaskView.setOnClickListener(null);
        toDoTaskView = null;
        messageTaskView.setOnClickListener(null);
        messageTaskView = null;
        questionnaireTaskView.setOnClickListener(null);
        questionnaireTaskView = null;
        
    }
}
