/*
 * Base for list-row holders in adapter views that recycle rows: the static factory either builds a
 * new holder by reflection, inflates its layout and stores the holder in the row view's tag, or
 * takes the holder back out of a recycled row's tag. Subclasses give the layout id and a bindView
 * that reads what setData stored, so callers must run create, then setData, then bindView.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;

public abstract class BaseViewHolder<T> {

    /**
     * Extra layout choice passed on to getLayoutResId; the three-argument create passes null.
     */
    public static class ViewTypeInfo {

        private int columnSpan;
        private int viewType;

        public ViewTypeInfo(int columnSpan, int viewType) {
            this.columnSpan = columnSpan;
            this.viewType = viewType;
        }

        public int getViewType() {
            return viewType;
        }

    }

    // Views
    private View itemView;

    // Data
    private T data;
    private int start;
    private int end;

    protected BaseViewHolder() {
        // empty constructor
    }

    public static BaseViewHolder create(Class<? extends BaseViewHolder> holderClz,
                                        ViewGroup parent, View convertView) {
        return create(holderClz, parent, convertView, null);
    }

    /**
     * Holder classes need an accessible no-argument constructor for newInstance. Any failure in
     * construction or inflation is logged and rethrown as IllegalArgumentException. A recycled
     * convertView must carry a holder in its tag, which the new-row branch sets.
     */
    public static BaseViewHolder create(Class<? extends BaseViewHolder> holderClz,
                                        ViewGroup parent, View convertView, ViewTypeInfo viewTypeInfo) {
        if (convertView == null) {
            try {
                final BaseViewHolder viewHolder = holderClz.newInstance();
                final View itemView = viewHolder.onCreateView(parent, viewTypeInfo);
                itemView.setTag(viewHolder);
                return viewHolder;
            } catch (Exception e) {
                CommonLogger.logException(e);
                throw new IllegalArgumentException(e.getMessage());
            }
        } else {
            return (BaseViewHolder) convertView.getTag();
        }
    }

    /**
     * Inflate the view in the Holder and bind its fields. Override this method if inflation is not
     * standard.
     *
     */
    public View onCreateView(ViewGroup parent, ViewTypeInfo viewTypeInfo) {
        // Inflating with attachToRoot false leaves attaching to the adapter. Fields are bound
        // before onViewInflated, so that hook can use them.
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(getLayoutResId(viewTypeInfo), parent, false);
        ButterKnife.bind(this, itemView);
        onViewInflated();
        return itemView;
    }

    /**
     * Get the view stored in the holder
     *
     */
    public View getItemView() {
        return itemView;
    }

    /**
     * start and end are only stored here; subclasses read them through getStart and getEnd.
     */
    public BaseViewHolder setData(T data, int start, int end) {
        this.data = data;
        this.start = start;
        this.end = end;
        return this;
    }

    protected T getData() {
        return data;
    }

    protected int getStart() {
        return start;
    }

    protected int getEnd() {
        return end;
    }

    protected abstract int getLayoutResId(ViewTypeInfo viewTypeInfo);

    /**
     * Called when the view is inflated.
     */
    protected void onViewInflated() {
        // override me
    }

    public abstract void bindView();

    public void onRecycle() {
        // override me
    }

}
