/*
 * A search bar widget that inflates its own layout, reads its hint from XML and forwards every
 * edit of its text field to a replaceable callback. Child views are found lazily on first access,
 * which comes after the constructor has inflated the layout. A watcher on the text field shows the
 * clear button only while there is text and passes the new text on. Setting a callback or
 * attaching to a window also replays any non-empty text, so a callback set late still sees the
 * current query.
 */
package nrs.sankarsana.vCal.features.place.internet;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import nrs.sankarsana.vCal.R;

public final class SearchView extends LinearLayout {

    private final Lazy progressBarLazy;
    private final Lazy searchIconLazy;
    private final Lazy searchTextLazy;
    private final Lazy clearButtonLazy;
    /**
     * Starts as a no-op so the watcher can always call it, even before a caller sets a callback.
     */
    private Function1<? super String, Unit> textChangeListener;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        SearchView searchView = this;
        // These are lazy because the fields are set before the layout is inflated; a findViewById
        // run at this point would find nothing.
        this.progressBarLazy = LazyKt.lazy(() -> findProgressBar(searchView));
        this.searchIconLazy = LazyKt.lazy(() -> findSearchIcon(searchView));
        this.searchTextLazy = LazyKt.lazy(() -> findSearchText(searchView));
        this.clearButtonLazy = LazyKt.lazy(() -> findClearButton(searchView));
        this.textChangeListener = SearchView::ignoreText;
        LayoutInflater.from(context).inflate(R.layout.view_searh, this, true);
        getSearchText().addTextChangedListener(new SearchTextWatcher());
        // Setting the text to empty fires the watcher, which hides the clear button and sends an
        // empty string to the callback.
        getClearButton().setOnClickListener(it -> clearSearchText(searchView, it));
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.InternetSearchView, 0, 0);
        Intrinsics.checkNotNullExpressionValue(styledAttributes, "obtainStyledAttributes(...)");
        // Reads android:hint from the InternetSearchView styleable; recycle then releases the
        // TypedArray, so it must not be read afterwards.
        getSearchText().setHint(styledAttributes.getString(R.styleable.InternetSearchView_android_hint));
        styledAttributes.recycle();
    }

    private static final void clearSearchText(SearchView searchView, View it) {
        searchView.getSearchText().setText("");
    }

    private final ImageButton getClearButton() {
        Object value = this.clearButtonLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (ImageButton) value;
    }

    private final ProgressBar getProgressBar() {
        Object value = this.progressBarLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (ProgressBar) value;
    }

    private final ImageView getSearchIcon() {
        Object value = this.searchIconLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (ImageView) value;
    }

    private final EditText getSearchText() {
        Object value = this.searchTextLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (EditText) value;
    }

    /**
     * Static accessor that the inner watcher uses to reach the lazily found clear button.
     */
    public static final ImageButton clearButtonOf(SearchView searchView) {
        return searchView.getClearButton();
    }

    private static final ImageButton findClearButton(SearchView searchView) {
        return searchView.findViewById(R.id.btnClear);
    }

    private static final Unit ignoreText(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    private static final ProgressBar findProgressBar(SearchView searchView) {
        return searchView.findViewById(R.id.progressBar);
    }

    private static final ImageView findSearchIcon(SearchView searchView) {
        return searchView.findViewById(R.id.searchIcon);
    }

    private static final EditText findSearchText(SearchView searchView) {
        return searchView.findViewById(R.id.searchText);
    }

    public final Function1<? super String, Unit> getOnTextChangeListener() {
        return this.textChangeListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Empty text is not replayed, so a callback sees the empty string only through an edit
        // such as a press of the clear button.
        if (this.getSearchText().getText().toString().length() > 0) {
            this.textChangeListener.invoke(this.getSearchText().getText().toString());
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The icon and the progress bar are left as they are; only the text field and the clear
        // button follow the enabled state.
        getSearchText().setEnabled(enabled);
        getClearButton().setEnabled(enabled);
    }

    public final void setOnTextChangeListener(Function1<? super String, Unit> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.textChangeListener = value;
        String text = getSearchText().getText().toString();
        // The new callback is called at once with any existing text: a field already holding
        // "cafe" calls it with "cafe" before any edit.
        if (text.length() > 0) {
            value.invoke(text);
        }
    }

    /**
     * The hidden view is INVISIBLE, so it keeps its space. The icon and the progress bar are
     * always in opposite states.
     */
    public final void setProgressVisibility(boolean visible) {
        getSearchIcon().setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
        getProgressBar().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private final class SearchTextWatcher implements TextWatcher {

        public SearchTextWatcher() {
        }

        @Override
        public void afterTextChanged(Editable s) {
            Intrinsics.checkNotNullParameter(s, "s");
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Intrinsics.checkNotNullParameter(s, "s");
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Intrinsics.checkNotNullParameter(s, "s");
            // Visibility follows the length on every change: typing the first character shows the
            // button, and deleting the last one hides it.
            SearchView.clearButtonOf(SearchView.this).setVisibility(s.length() == 0 ? View.INVISIBLE : View.VISIBLE);
            // The callback is read on each change, so a callback swapped in later takes effect on
            // the next keystroke.
            SearchView.this.getOnTextChangeListener().invoke(s.toString());
        }
    }
}
