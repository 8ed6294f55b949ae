/*
 * Fills the seven view fields of a MessageListAdapter.MyHolder from its row view, and nulls them
 * in unbind. unbind can succeed only once per binding.
 */
package com.example.totomohiro.hnstudy.adapter.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.zhy.autolayout.AutoLinearLayout;

public class MessageListAdapter$MyHolder_ViewBinding implements Unbinder {
  private MessageListAdapter.MyHolder target;

  @UiThread
  public MessageListAdapter$MyHolder_ViewBinding(MessageListAdapter.MyHolder target, View source) {
    this.target = target;

    // Every lookup throws, naming the quoted field, when its id is missing from source or the view
    // has another type.
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.messageTitle, "field 'messageTitle'", TextView.class);
    target.messageTime = Utils.findRequiredViewAsType(source, R.id.messageTime, "field 'messageTime'", TextView.class);
    target.messageContent = Utils.findRequiredViewAsType(source, R.id.messageContent, "field 'messageContent'", TextView.class);
    target.isReadImg = Utils.findRequiredViewAsType(source, R.id.isReadImg, "field 'isReadImg'", ImageView.class);
    // llItem is found under the id ll_item and txtDelete under txt_delete, so these field names
    // differ from their layout ids.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", AutoLinearLayout.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", AutoLinearLayout.class);
    target.txtDelete = Utils.findRequiredViewAsType(source, R.id.txt_delete, "field 'txtDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw at the null check instead of running
    // twice.
    this.target = null;

    target.messageTitle = null;
    target.messageTime = null;
    target.messageContent = null;
    target.isReadImg = null;
    target.llItem = null;
    target.item = null;
    target.txtDelete = null;
  }
}
