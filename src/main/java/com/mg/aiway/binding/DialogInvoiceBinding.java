/*
 * Binds the dialog_invoice layout: a LinearLayout root and 24 child views. The children are twelve
 * EditText fields whose IDs carry enterprise_ or person_ prefixes, three container layouts, seven
 * TextViews and two ImageViews. Both inflate overloads funnel into bind. bind resolves each child
 * by ID in alphabetical order of the IDs and stops at the first one absent with a
 * NullPointerException naming it. Only a complete pass reaches the private constructor, so every
 * public field of an instance refers to a view inside the tree returned by getRoot.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class DialogInvoiceBinding implements ViewBinding {
  /**
   * Returned by getRoot. The other 24 fields are public but final, so callers can change the
   * views' state but not which views the binding points at.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView applyForText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final EditText enterpriseAddressEdit;

  @NonNull
  public final EditText enterpriseBankEdit;

  @NonNull
  public final EditText enterpriseBankNumEdit;

  @NonNull
  public final LinearLayout enterpriseLayout;

  @NonNull
  public final EditText enterpriseMailboxEdit;

  @NonNull
  public final EditText enterpriseNameEdit;

  @NonNull
  public final EditText enterpriseNumEdit;

  @NonNull
  public final EditText enterprisePhoneEdit;

  @NonNull
  public final EditText enterpriseTaxEdit;

  @NonNull
  public final TextView headingEnterpriseText;

  @NonNull
  public final TextView headingPersonText;

  @NonNull
  public final ImageView inputDisableImage;

  @NonNull
  public final TextView ordinaryInvoiceText;

  @NonNull
  public final EditText personCardEdit;

  @NonNull
  public final LinearLayout personLayout;

  @NonNull
  public final EditText personMailboxEdit;

  @NonNull
  public final EditText personNameEdit;

  @NonNull
  public final EditText personNumEdit;

  @NonNull
  public final TextView specialInvoiceText;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters are positional and many share a type. The twelve EditTexts could be swapped between
   * this signature and the call in bind without a compile error, and so could the seven TextViews.
   * Any reordering must change both sides together.
   */
  private DialogInvoiceBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView applyForText, @NonNull ImageView closeImage,
      @NonNull EditText enterpriseAddressEdit, @NonNull EditText enterpriseBankEdit,
      @NonNull EditText enterpriseBankNumEdit, @NonNull LinearLayout enterpriseLayout,
      @NonNull EditText enterpriseMailboxEdit, @NonNull EditText enterpriseNameEdit,
      @NonNull EditText enterpriseNumEdit, @NonNull EditText enterprisePhoneEdit,
      @NonNull EditText enterpriseTaxEdit, @NonNull TextView headingEnterpriseText,
      @NonNull TextView headingPersonText, @NonNull ImageView inputDisableImage,
      @NonNull TextView ordinaryInvoiceText, @NonNull EditText personCardEdit,
      @NonNull LinearLayout personLayout, @NonNull EditText personMailboxEdit,
      @NonNull EditText personNameEdit, @NonNull EditText personNumEdit,
      @NonNull TextView specialInvoiceText, @NonNull LinearLayout statusLayout,
      @NonNull TextView statusText, @NonNull TextView titleText) {
    // These are plain assignments; constructing the binding does not touch the view tree.
    this.rootLayout = rootLayout;
    this.applyForText = applyForText;
    this.closeImage = closeImage;
    this.enterpriseAddressEdit = enterpriseAddressEdit;
    this.enterpriseBankEdit = enterpriseBankEdit;
    this.enterpriseBankNumEdit = enterpriseBankNumEdit;
    this.enterpriseLayout = enterpriseLayout;
    this.enterpriseMailboxEdit = enterpriseMailboxEdit;
    this.enterpriseNameEdit = enterpriseNameEdit;
    this.enterpriseNumEdit = enterpriseNumEdit;
    this.enterprisePhoneEdit = enterprisePhoneEdit;
    this.enterpriseTaxEdit = enterpriseTaxEdit;
    this.headingEnterpriseText = headingEnterpriseText;
    this.headingPersonText = headingPersonText;
    this.inputDisableImage = inputDisableImage;
    this.ordinaryInvoiceText = ordinaryInvoiceText;
    this.personCardEdit = personCardEdit;
    this.personLayout = personLayout;
    this.personMailboxEdit = personMailboxEdit;
    this.personNameEdit = personNameEdit;
    this.personNumEdit = personNumEdit;
    this.specialInvoiceText = specialInvoiceText;
    this.statusLayout = statusLayout;
    this.statusText = statusText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout passed to bind, typed narrowly so callers need no cast.
    return rootLayout;
  }

  @NonNull
  public static DialogInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; addView attaches afterwards. A null parent
    // with attachToParent true fails there.
    View root = inflater.inflate(R.layout.dialog_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not just one from inflate, as long as it has all 24 IDs
   * and a LinearLayout root; extra views are ignored.
   */
  @NonNull
  public static DialogInvoiceBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each step records the ID before looking it up, so on any break, id names exactly the view
    // that failed. With 24 steps in alphabetical ID order, a tree lacking both enterprise_bank_et
    // and person_ll reports enterprise_bank_et.
    missingId: {
      // findViewById returns the first match it meets in rootView's subtree. If two views shared
      // one of these IDs, the binding could hold the wrong one, so IDs must be unique within the
      // layout.
      id = R.id.apply_for;
      TextView applyForText = rootView.findViewById(id);
      if (applyForText == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.enterprise_address_et;
      EditText enterpriseAddressEdit = rootView.findViewById(id);
      if (enterpriseAddressEdit == null) {
        break missingId;
      }

      id = R.id.enterprise_bank_et;
      EditText enterpriseBankEdit = rootView.findViewById(id);
      if (enterpriseBankEdit == null) {
        break missingId;
      }

      id = R.id.enterprise_bank_num_et;
      EditText enterpriseBankNumEdit = rootView.findViewById(id);
      if (enterpriseBankNumEdit == null) {
        break missingId;
      }

      id = R.id.enterprise_ll;
      LinearLayout enterpriseLayout = rootView.findViewById(id);
      if (enterpriseLayout == null) {
        break missingId;
      }

      id = R.id.enterprise_mailbox_et;
      EditText enterpriseMailboxEdit = rootView.findViewById(id);
      if (enterpriseMailboxEdit == null) {
        break missingId;
      }

      id = R.id.enterprise_name_et;
      EditText enterpriseNameEdit = rootView.findViewById(id);
      if (enterpriseNameEdit == null) {
        break missingId;
      }

      id = R.id.enterprise_num_et;
      EditText enterpriseNumEdit = rootView.findViewById(id);
      if (enterpriseNumEdit == null) {
        break missingId;
      }

      id = R.id.enterprise_phone_et;
      EditText enterprisePhoneEdit = rootView.findViewById(id);
      if (enterprisePhoneEdit == null) {
        break missingId;
      }

      id = R.id.enterprise_tax_et;
      EditText enterpriseTaxEdit = rootView.findViewById(id);
      if (enterpriseTaxEdit == null) {
        break missingId;
      }

      id = R.id.heading_type_enterprise;
      TextView headingEnterpriseText = rootView.findViewById(id);
      if (headingEnterpriseText == null) {
        break missingId;
      }

      id = R.id.heading_type_person;
      TextView headingPersonText = rootView.findViewById(id);
      if (headingPersonText == null) {
        break missingId;
      }

      id = R.id.input_disable_iv;
      // If the view with this ID is not an ImageView, the assignment throws ClassCastException
      // instead of taking the break path; only null leads to the error block.
      ImageView inputDisableImage = rootView.findViewById(id);
      if (inputDisableImage == null) {
        break missingId;
      }

      id = R.id.ordinary_invoice_tv;
      TextView ordinaryInvoiceText = rootView.findViewById(id);
      if (ordinaryInvoiceText == null) {
        break missingId;
      }

      id = R.id.person_card_et;
      EditText personCardEdit = rootView.findViewById(id);
      if (personCardEdit == null) {
        break missingId;
      }

      id = R.id.person_ll;
      LinearLayout personLayout = rootView.findViewById(id);
      if (personLayout == null) {
        break missingId;
      }

      id = R.id.person_mailbox_et;
      EditText personMailboxEdit = rootView.findViewById(id);
      if (personMailboxEdit == null) {
        break missingId;
      }

      id = R.id.person_name_et;
      EditText personNameEdit = rootView.findViewById(id);
      if (personNameEdit == null) {
        break missingId;
      }

      id = R.id.person_num_et;
      EditText personNumEdit = rootView.findViewById(id);
      if (personNumEdit == null) {
        break missingId;
      }

      id = R.id.special_invoice_tv;
      TextView specialInvoiceText = rootView.findViewById(id);
      if (specialInvoiceText == null) {
        break missingId;
      }

      id = R.id.status_ll;
      LinearLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeed. The cast needs the layout's root to be a
      // LinearLayout; otherwise ClassCastException is thrown here instead of the missing-view
      // error.
      return new DialogInvoiceBinding((LinearLayout) rootView, applyForText, closeImage,
          enterpriseAddressEdit, enterpriseBankEdit, enterpriseBankNumEdit, enterpriseLayout,
          enterpriseMailboxEdit, enterpriseNameEdit, enterpriseNumEdit, enterprisePhoneEdit,
          enterpriseTaxEdit, headingEnterpriseText, headingPersonText, inputDisableImage,
          ordinaryInvoiceText, personCardEdit, personLayout, personMailboxEdit, personNameEdit,
          personNumEdit, specialInvoiceText, statusLayout, statusText, titleText);
    }
    // Converts the numeric ID back to its package:type/entry name, so the message reads like
    // Missing required view with ID: <package>:id/status_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
