/*
 * Binds the activity_ai_create layout to typed view references, so calling code can reach its
 * widgets without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated root to bind. Both paths end in bind, which looks
 * up each required id under the root, wraps the included title with CommonTitle4Binding and hands
 * every result to the private constructor. Every field is final and set once there, so an instance
 * always refers to the one view tree it was built from.
 */
package com.mg.aiway.binding;

import android.view.View;

import com.mg.aiway.R;

/**
 * Implements ViewBinding so that generic code can get the root through getRoot without knowing
 * this concrete layout type.
 */
public final class ActivityAiCreateBinding implements androidx.viewbinding.ViewBinding {

	/**
	 * Root of the inflated tree, kept private and exposed only through getRoot, which narrows the
	 * return type to ConstraintLayout.
	 */
	@androidx.annotation.NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout rootView;

	@androidx.annotation.NonNull
	public final android.widget.LinearLayout exampleLl;

	@androidx.annotation.NonNull
	public final androidx.recyclerview.widget.RecyclerView exampleRv;

	/**
	 * Holds a nested binding rather than a plain view, so the title's own child views are reached
	 * through includeTitle and not through fields of this class.
	 */
	@androidx.annotation.NonNull
	public final CommonTitle4Binding includeTitle;

	@androidx.annotation.NonNull
	public final android.widget.TextView copyTv;

	@androidx.annotation.NonNull
	public final android.widget.LinearLayout createLl;

	@androidx.annotation.NonNull
	public final android.widget.TextView createTv;

	@androidx.annotation.NonNull
	public final android.widget.LinearLayout deleteLl;

	/**
	 * Typed as the app's ChineseNumberEditText, so the view under m_input_et must be that class or
	 * a subclass, otherwise the generic findViewById assignment in bind throws ClassCastException.
	 */
	@androidx.annotation.NonNull
	public final com.mg.aiway.widget.ChineseNumberEditText inputEt;

	/**
	 * Found under the id m_result_tv; the view there must be an EditText for the lookup in bind to
	 * succeed.
	 */
	@androidx.annotation.NonNull
	public final android.widget.EditText resultEt;

	@androidx.annotation.NonNull
	public final android.widget.TextView saveTv;

	@androidx.annotation.NonNull
	public final android.widget.TextView sizeTv;

	@androidx.annotation.NonNull
	public final android.widget.TextView tipTv;

	@androidx.annotation.NonNull
	public final android.widget.TextView moreTv;

	@androidx.annotation.NonNull
	public final android.widget.ImageView moveIv;

	@androidx.annotation.NonNull
	public final androidx.core.widget.NestedScrollView nestedScrollView;

	@androidx.annotation.NonNull
	public final android.widget.LinearLayout photoFetchLl;

	@androidx.annotation.NonNull
	public final android.widget.TextView secondaryCreationTv;

	/**
	 * Private so that instances come only from bind, which has already checked that every argument
	 * was found and is non-null before these fields are set.
	 */
	private ActivityAiCreateBinding(
			@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
			@androidx.annotation.NonNull android.widget.LinearLayout exampleLl,
			@androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView exampleRv,
			@androidx.annotation.NonNull CommonTitle4Binding includeTitle,
			@androidx.annotation.NonNull android.widget.TextView copyTv,
			@androidx.annotation.NonNull android.widget.LinearLayout createLl,
			@androidx.annotation.NonNull android.widget.TextView createTv,
			@androidx.annotation.NonNull android.widget.LinearLayout deleteLl,
			@androidx.annotation.NonNull com.mg.aiway.widget.ChineseNumberEditText inputEt,
			@androidx.annotation.NonNull android.widget.EditText resultEt,
			@androidx.annotation.NonNull android.widget.TextView saveTv,
			@androidx.annotation.NonNull android.widget.TextView sizeTv,
			@androidx.annotation.NonNull android.widget.TextView tipTv,
			@androidx.annotation.NonNull android.widget.TextView moreTv,
			@androidx.annotation.NonNull android.widget.ImageView moveIv,
			@androidx.annotation.NonNull androidx.core.widget.NestedScrollView nestedScrollView,
			@androidx.annotation.NonNull android.widget.LinearLayout photoFetchLl,
			@androidx.annotation.NonNull android.widget.TextView secondaryCreationTv) {
		this.rootView = rootView;
		this.exampleLl = exampleLl;
		this.exampleRv = exampleRv;
		this.includeTitle = includeTitle;
		this.copyTv = copyTv;
		this.createLl = createLl;
		this.createTv = createTv;
		this.deleteLl = deleteLl;
		this.inputEt = inputEt;
		this.resultEt = resultEt;
		this.saveTv = saveTv;
		this.sizeTv = sizeTv;
		this.tipTv = tipTv;
		this.moreTv = moreTv;
		this.moveIv = moveIv;
		this.nestedScrollView = nestedScrollView;
		this.photoFetchLl = photoFetchLl;
		this.secondaryCreationTv = secondaryCreationTv;
	}

	@Override
	@androidx.annotation.NonNull
	public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates with no parent, so the root gets no layout params from a container and is not
	 * attached anywhere.
	 */
	@androidx.annotation.NonNull
	public static ActivityAiCreateBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Always inflates with attach set to false and then adds the root itself when asked, so bind
	 * receives the layout's own root and never the parent that LayoutInflater returns when it
	 * attaches; passing parent still lets the inflater build layout params for the root.
	 */
	@androidx.annotation.NonNull
	public static ActivityAiCreateBinding inflate(
			@androidx.annotation.NonNull android.view.LayoutInflater inflater,
			@androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
		android.view.View root = inflater.inflate(R.layout.activity_ai_create, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Looks up ids in a fixed order inside the labeled block, and the shared id variable holds the
	 * id being checked. When a lookup returns null, the break leaves the block with that id still
	 * set, and the code after the block reports it. For example, if example_rv is absent, id
	 * equals R.id.example_rv at the break and the exception message names that entry.
	 */
	@androidx.annotation.NonNull
	public static ActivityAiCreateBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
		int id;
		missingId: {
			id = R.id.example_ll;
			android.widget.LinearLayout exampleLl = rootView.findViewById(id);
			if (exampleLl == null) {
				break missingId;
			}

			id = R.id.example_rv;
			androidx.recyclerview.widget.RecyclerView exampleRv = rootView.findViewById(id);
			if (exampleRv == null) {
				break missingId;
			}

			id = R.id.include_title;
			View includeTitle = rootView.findViewById(id);
			if (includeTitle == null) {
				break missingId;
			}
			// The title is wrapped only after its null check, so CommonTitle4Binding.bind never
			// receives a null view from here, and it runs before the later ids are tried.
			CommonTitle4Binding binding_includeTitle = CommonTitle4Binding.bind(includeTitle);

			id = R.id.m_copy_tv;
			android.widget.TextView copyTv = rootView.findViewById(id);
			if (copyTv == null) {
				break missingId;
			}

			id = R.id.m_create_ll;
			android.widget.LinearLayout createLl = rootView.findViewById(id);
			if (createLl == null) {
				break missingId;
			}

			id = R.id.m_create_tv;
			android.widget.TextView createTv = rootView.findViewById(id);
			if (createTv == null) {
				break missingId;
			}

			id = R.id.m_delete_ll;
			android.widget.LinearLayout deleteLl = rootView.findViewById(id);
			if (deleteLl == null) {
				break missingId;
			}

			id = R.id.m_input_et;
			com.mg.aiway.widget.ChineseNumberEditText inputEt = rootView.findViewById(id);
			if (inputEt == null) {
				break missingId;
			}

			id = R.id.m_result_tv;
			android.widget.EditText resultEt = rootView.findViewById(id);
			if (resultEt == null) {
				break missingId;
			}

			id = R.id.m_save_tv;
			android.widget.TextView saveTv = rootView.findViewById(id);
			if (saveTv == null) {
				break missingId;
			}

			id = R.id.m_size_tv;
			android.widget.TextView sizeTv = rootView.findViewById(id);
			if (sizeTv == null) {
				break missingId;
			}

			id = R.id.m_tip_tv;
			android.widget.TextView tipTv = rootView.findViewById(id);
			if (tipTv == null) {
				break missingId;
			}

			id = R.id.more_tv;
			android.widget.TextView moreTv = rootView.findViewById(id);
			if (moreTv == null) {
				break missingId;
			}

			id = R.id.move_iv;
			android.widget.ImageView moveIv = rootView.findViewById(id);
			if (moveIv == null) {
				break missingId;
			}

			id = R.id.nested_scrollview;
			androidx.core.widget.NestedScrollView nestedScrollView = rootView.findViewById(id);
			if (nestedScrollView == null) {
				break missingId;
			}

			id = R.id.photo_fetch_ll;
			android.widget.LinearLayout photoFetchLl = rootView.findViewById(id);
			if (photoFetchLl == null) {
				break missingId;
			}

			id = R.id.secondary_creation_tv;
			android.widget.TextView secondaryCreationTv = rootView.findViewById(id);
			if (secondaryCreationTv == null) {
				break missingId;
			}

			// Reached only when every lookup succeeded. The cast needs the root itself to be a
			// ConstraintLayout; any other root type throws ClassCastException instead of the
			// missing-view exception.
			return new ActivityAiCreateBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, exampleLl,
					exampleRv, binding_includeTitle, copyTv, createLl, createTv, deleteLl, inputEt, resultEt, saveTv,
					sizeTv, tipTv, moreTv, moveIv, nestedScrollView, photoFetchLl, secondaryCreationTv);
		}
		// Reached only through a break, so id is the first required view not found;
		// getResourceName turns it into the package:type/entry form used in the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
