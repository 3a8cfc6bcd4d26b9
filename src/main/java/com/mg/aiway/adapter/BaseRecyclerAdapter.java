/*
 * Provides a RecyclerView adapter base whose view holders inflate their own layouts and report
 * item and child clicks and long clicks to listeners registered on the adapter. Listeners are
 * stored on the adapter and wired into each holder's views only in the holder's constructor, so
 * every setter refuses changes once the adapter is attached to a RecyclerView. On attach the
 * adapter records the RecyclerView and supplies a default layout manager if none is set. Binding
 * records an offset between the bind position and the holder's adapter position, and click
 * handlers add it to the layout position before range-checking and calling the listener.
 */
package com.mg.aiway.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.aiway.callback.ContextHelper;

/**
 * 基础Recycler Adapter
 */
public abstract class BaseRecyclerAdapter < VH extends BaseRecyclerAdapter<?>.BaseItemViewHolder > 
extends  RecyclerView.Adapter < VH >  implements ContextHelper {

   /**
    * Required and non-null; used to inflate item layouts and to build the default layout manager.
    */
   private final Context context;
   /**
    * Bind position minus the holder's adapter position from the latest bind; one adapter-wide
    * value that each bind overwrites.
    */
   private int adapterOffset = 0;
   @Nullable
   private OnItemClickListener onItemClickListener;
   @Nullable
   private OnItemLongClickListener onItemLongClickListener;
   /**
    * Child listeners are keyed by view id; the array is created on the first registration.
    */
   @Nullable
   private SparseArray<OnChildClickListener> childClickListeners;
   @Nullable
   private SparseArray<OnChildLongClickListener> childLongClickListeners;
   /**
    * Non-null only between attach and detach, so it doubles as the attached flag checked by
    * ensureNotAttached and as the inflation parent for holders.
    */
   private RecyclerView recyclerView;
   
   public void setOnChildClickListener(@IdRes int id, @Nullable OnChildClickListener listener) {
   // Holders hook up click listeners only when they are constructed, so a listener added after
   // holders exist would never be wired; this throws once attached instead.
   this.ensureNotAttached();
   if (this.childClickListeners == null) {
     this.childClickListeners = new SparseArray<>();
   }
   
   this.childClickListeners.put(id, listener);
   }
   
   public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
   this.ensureNotAttached();
   this.onItemClickListener = listener;
   }
   
   public void setOnChildLongClickListener(@IdRes int id, @Nullable OnChildLongClickListener listener) {
   this.ensureNotAttached();
   if (this.childLongClickListeners == null) {
     this.childLongClickListeners = new SparseArray<>();
   }
   
   this.childLongClickListeners.put(id, listener);
   }
   
   /**
    * Default layout manager; a subclass may override it, and returning null leaves the
    * RecyclerView without one.
    */
   protected RecyclerView.LayoutManager createLayoutManager(Context context) {
   return new LinearLayoutManager(context);
   }
   
   public void setOnItemLongClickListener(@Nullable OnItemLongClickListener listener) {
   this.ensureNotAttached();
   this.onItemLongClickListener = listener;
   }
   
   @Override
   public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
   this.recyclerView = recyclerView;
   // A layout manager the caller already set is kept.
   if (this.recyclerView.getLayoutManager() == null) {
     RecyclerView.LayoutManager layoutManager = this.createLayoutManager(this.context);
     if (layoutManager != null) {
       this.recyclerView.setLayoutManager(layoutManager);
     }
   }
   
   }
   
   @Override
   public final void onBindViewHolder(@NonNull VH holder, int position) {
   // Example: bound at position 5 while getAdapterPosition returns 3 gives offset 2, which
   // getRealPosition adds back to the layout position.
   this.adapterOffset = position - holder.getAdapterPosition();
   holder.bind(position);
   }
   
   public BaseRecyclerAdapter(Context context) {
   // The null check comes after the assignment, but it still throws before the adapter can be
   // used.
   this.context = context;
   if (context == null) {
     throw new IllegalArgumentException("are you ok?");
   }
   }
   
   // listeners may only be changed before the adapter is attached
   private void ensureNotAttached() {
   if (this.recyclerView != null) {
     throw new IllegalStateException("are you ok?");
   }
   }
   
   @Override
   public Context getContext() {
   return this.context;
   }
   
   @Override
   public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
   // Clearing the reference lets the listener setters work again.
   this.recyclerView = null;
   }
   
   @Nullable
   public RecyclerView getRecyclerView() {
   return this.recyclerView;
   }
   
   public interface OnItemLongClickListener {
   boolean onItemLongClick(RecyclerView recyclerView, View view, int position);
   }
   
   public interface OnChildClickListener {
   void onChildClick(RecyclerView recyclerView, View view, int position);
   }
   
   public interface OnItemClickListener {
   void onItemClick(RecyclerView recyclerView, View view, int position);
   }
   
   public interface OnChildLongClickListener {
   boolean onChildLongClick(RecyclerView recyclerView, View view, int position);
   }
   
   /**
    * Inner class, so each holder reads the adapter's listeners and RecyclerView directly.
    */
   public abstract class BaseItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
   
   public BaseItemViewHolder(@LayoutRes int layoutId) {
   // Inflates with the RecyclerView as parent for layout params but without attaching;
   // RecyclerView adds the item view itself.
   this(LayoutInflater.from(BaseRecyclerAdapter.this.getContext()).inflate(layoutId, BaseRecyclerAdapter.this.recyclerView, false));
   }
   
   public BaseItemViewHolder(View itemView) {
   super(itemView);
   // The item view takes this holder as its click handler only if a listener already exists at
   // construction.
   if (BaseRecyclerAdapter.this.onItemClickListener != null) {
     itemView.setOnClickListener(this);
   }
   
   if (BaseRecyclerAdapter.this.onItemLongClickListener != null) {
     itemView.setOnLongClickListener(this);
   }
   
   int i;
   View view;
   // Ids not found in this layout give null and are skipped, so one registered child id can serve
   // several layouts.
   if (BaseRecyclerAdapter.this.childClickListeners != null) {
     for(i = 0; i < BaseRecyclerAdapter.this.childClickListeners.size(); ++i) {
       view = this.findViewById(BaseRecyclerAdapter.this.childClickListeners.keyAt(i));
       if (view != null) {
         view.setOnClickListener(this);
       }
     }
   }
   
   if (BaseRecyclerAdapter.this.childLongClickListeners != null) {
     for(i = 0; i < BaseRecyclerAdapter.this.childLongClickListeners.size(); ++i) {
       view = this.findViewById(BaseRecyclerAdapter.this.childLongClickListeners.keyAt(i));
       if (view != null) {
         view.setOnLongClickListener(this);
       }
     }
   }
   
   }
   
   public abstract void bind(int position);
   
   public final View getItemView() {
   return this.itemView;
   }
   
   public final  < V extends View >  V findViewById(@IdRes int id) {
   return this.getItemView().findViewById(id);
   }
   
   @Override
   public void onClick(View v) {
   // Uses the offset-corrected position and ignores clicks whose position is negative or past the
   // item count.
   int position = this.getRealPosition();
   if (position >= 0 && position < BaseRecyclerAdapter.this.getItemCount()) {
     View view;
     // Identity check decides between an item click and a child click.
     if (v == this.getItemView()) {
       if (BaseRecyclerAdapter.this.onItemClickListener != null) {
         view = v;
         //点击条目回调的监听
         BaseRecyclerAdapter.this.onItemClickListener.onItemClick(BaseRecyclerAdapter.this.recyclerView, view, position);
       }
     } else if (BaseRecyclerAdapter.this.childClickListeners != null) {
       // Dispatches by the clicked view's id, so children sharing an id share one listener.
       OnChildClickListener clickListener = BaseRecyclerAdapter.this.childClickListeners.get(v.getId());
       if (clickListener != null) {
         view = v;
         clickListener.onChildClick(BaseRecyclerAdapter.this.recyclerView, view, position);
       }
     }
   }
   
   }
   
   @Override
   public boolean onLongClick(View v) {
   int position = this.getRealPosition();
   if (position >= 0 && position < BaseRecyclerAdapter.this.getItemCount()) {
     if (v == this.getItemView()) {
       if (BaseRecyclerAdapter.this.onItemLongClickListener != null) {
         return BaseRecyclerAdapter.this.onItemLongClickListener.onItemLongClick(BaseRecyclerAdapter.this.recyclerView, v, position);
       }
     } else if (BaseRecyclerAdapter.this.childLongClickListeners != null) {
       OnChildLongClickListener longClickListener = BaseRecyclerAdapter.this.childLongClickListeners.get(v.getId());
       if (longClickListener != null) {
         return longClickListener.onChildLongClick(BaseRecyclerAdapter.this.recyclerView, v, position);
       }
     }
   }
   
   // Returns false when nothing handled it, so the long click is not consumed.
   return false;
   }
   
   protected final int getRealPosition() {
   // Example: layout position 3 plus offset 2 reports position 5.
   return this.getLayoutPosition() + BaseRecyclerAdapter.this.adapterOffset;
   }
   }
}
