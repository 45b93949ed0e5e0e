package base;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.undo.ActionListener;
import app.undo.Attachable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import crown.heart.emoji.photo.editor.art.home.messages.view.EditActivity;

/**
 * Base of the editor's tool fragments. It inflates getLayoutId(), binds the fields through the
 * fragment's _ViewBinding class, runs the set-up hooks and attaches the presenter a subclass gives
 * to the view it gives. The subclasses call the same hook by different names, so each step calls
 * every name in use; every hook does nothing here.
 *
 * @param <P> the presenter type a subclass names
 * @param <V> the view type a subclass names
 */
public abstract class BaseFragment<P, V> extends Fragment {
    /**
     * The host activity from onAttach on, under both names the subclasses read.
     */
    public FragmentActivity activity;
    public FragmentActivity hostActivity;
    /**
     * The inflated layout.
     */
    public View rootView;
    private Unbinder unbinder;
    private Attachable presenter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = getActivity();
        hostActivity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    /**
     * Runs after onCreateView, also for subclasses that inflate their own layout, so the bound
     * fields exist before any hook runs.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        unbinder = ButterKnife.bind(this, view);
        initPresenter();
        attachPresenter();
        // Data first: StickerMenuFragment's initViews reads the folders its initData lists.
        initData();
        setupData();
        loadData();
        onInitData();
        initViews();
        initView();
        onInitViews();
        setupViews();
        initMenu();
        setupBorderView();
        loadFrames();
        initPreview();
        setupPreview();
        // Then what works on those views: TextFragment's bindData needs the controller its
        // initView creates.
        bindData();
        setupControls();
        setupListeners();
        initListeners();
        initEvents();
        bindEvents();
    }

    @Override
    public void onStart() {
        super.onStart();
        onViewVisible();
        onStartFragment();
        onFragmentStart();
        onStartLoad();
    }

    @Override
    public void onPause() {
        onPauseView();
        super.onPause();
    }

    @Override
    public void onStop() {
        onViewHidden();
        onStopFragment();
        onFragmentStop();
        onStopLoad();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        releaseViews();
        releaseResources();
        onReleaseResources();
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    /**
     * The first presenter (an Attachable) among the hooks is attached to the first view (an
     * ActionListener) among them.
     */
    @SuppressWarnings("unchecked")
    private void attachPresenter() {
        Object[] parts = {getPresenter(), getAttachable(), getToolbarConfig(), getAdapterConfig(),
                getUndoAttachable(), getCropListener(), createPresenter(), createModel(), createAttachable(),
                getViewCallback(), getMvpView(), getModel(), getActionListener(), getBottomConfig(),
                getDefaultConfig(), getUndoListener(), getPresenterView(), createView(), createActionListener()};
        ActionListener view = null;
        for (Object part : parts) {
            if (part instanceof Attachable && presenter == null) {
                presenter = (Attachable) part;
            } else if (part instanceof ActionListener && view == null) {
                view = (ActionListener) part;
            }
        }
        if (presenter != null) {
            presenter.attach(view);
        }
    }

    public int getLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return 0;
    }

    // Leaving the tool. The editor's back chain calls cancelEdit; each step below may be overridden
    // to close something inside the tool first, and calls the next one by default.

    public void cancelEdit() {
        onBackPressed();
    }

    public void onBackPressed() {
        showDiscardDialog();
    }

    public void showDiscardDialog() {
        onClose();
    }

    public void onClose() {
        closeFragment();
    }

    /**
     * Pops the tool off the editor's back stack and removes it, as Done does (a panel removed
     * over it, such as the draw tool's text panel, leaves its entry on top); an editor opened for
     * this one tool then finishes.
     */
    public void closeFragment() {
        FragmentActivity host = getActivity();
        if (host == null) {
            return;
        }
        host.getSupportFragmentManager().popBackStack();
        host.getSupportFragmentManager().beginTransaction().remove(this).commit();
        if (host instanceof EditActivity) {
            ((EditActivity) host).finishIfDone();
        }
    }

    // The cancel buttons' names for cancelEdit.

    public void cancel() {
        cancelEdit();
    }

    public void close() {
        cancelEdit();
    }

    public void cancelFragment() {
        cancelEdit();
    }

    public void finishFragment() {
        cancelEdit();
    }

    public void finishWithAnimation() {
        cancelEdit();
    }

    public void handleClose() {
        cancelEdit();
    }

    public void closeScreen() {
        cancelEdit();
    }

    public void cancelCrop() {
        cancelEdit();
    }

    public void onCancel() {
        cancelEdit();
    }

    /**
     * Called after the editor applied a result the tool shows.
     */
    public void refresh() {
    }

    // Set-up hooks, in the order onViewCreated calls them.

    public void initPresenter() {
    }

    public void initData() {
    }

    public void setupData() {
    }

    public void loadData() {
    }

    public void onInitData() {
    }

    public void initViews() {
    }

    public void initView() {
    }

    public void onInitViews() {
    }

    public void setupViews() {
    }

    public void initMenu() {
    }

    public void setupBorderView() {
    }

    public void loadFrames() {
    }

    public void initPreview() {
    }

    public void setupPreview() {
    }

    public void bindData() {
    }

    public void setupControls() {
    }

    public void setupListeners() {
    }

    public void initListeners() {
    }

    public void initEvents() {
    }

    public void bindEvents() {
    }

    // Lifecycle hooks: onStart, onPause, onStop and onDestroyView call them.

    public void onViewVisible() {
    }

    public void onStartFragment() {
    }

    public void onFragmentStart() {
    }

    public void onStartLoad() {
    }

    public void onPauseView() {
    }

    public void onViewHidden() {
    }

    public void onStopFragment() {
    }

    public void onFragmentStop() {
    }

    public void onStopLoad() {
    }

    public void releaseViews() {
    }

    public void releaseResources() {
    }

    public void onReleaseResources() {
    }

    // Presenter and view: each subclass returns its pair under one of these names, or null.

    public Attachable getPresenter() {
        return null;
    }

    public Attachable getAttachable() {
        return null;
    }

    public Attachable getToolbarConfig() {
        return null;
    }

    public Attachable getAdapterConfig() {
        return null;
    }

    public Attachable getUndoAttachable() {
        return null;
    }

    public Attachable getCropListener() {
        return null;
    }

    /**
     * The presenter or, in some subclasses, the view.
     */
    public Object createPresenter() {
        return null;
    }

    public Attachable createModel() {
        return null;
    }

    public Attachable createAttachable() {
        return null;
    }

    public ActionListener getViewCallback() {
        return null;
    }

    public ActionListener getMvpView() {
        return null;
    }

    public ActionListener getModel() {
        return null;
    }

    public ActionListener getActionListener() {
        return null;
    }

    public ActionListener getBottomConfig() {
        return null;
    }

    public ActionListener getDefaultConfig() {
        return null;
    }

    public ActionListener getUndoListener() {
        return null;
    }

    public ActionListener getPresenterView() {
        return null;
    }

    public ActionListener createView() {
        return null;
    }

    public ActionListener createActionListener() {
        return null;
    }
}
