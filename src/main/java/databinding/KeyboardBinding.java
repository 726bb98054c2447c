/*
 * Binds the stake keyboard layout, rooted at a LinearLayout, to typed fields for its
 * suggested-stakes row, four suggested stake buttons, ten digit keys, a decimal separator key and
 * a delete key. inflate creates the tree against an optional parent and passes it to bind. bind
 * searches the root for each of the seventeen ids in a fixed order and throws, naming the first
 * one that is absent. No view is optional: a single absent id makes the whole binding fail.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldavex.tactics.buttons.ButtonView;

/**
 * Binding of the stake keyboard layout: the suggested stakes row, the digit keys and the decimal
 * separator and delete keys. The root is the keyboard itself.
 */
public final class KeyboardBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	/**
	 * Not looked up by id: bind sets it to the root itself, so keyboard and getRoot() are the same
	 * LinearLayout object.
	 */
	@NonNull
	public final LinearLayout keyboard;

	@NonNull
	public final LinearLayout rowSuggestedStakes;

	/**
	 * Each stake button is found by its id anywhere under the root, not only inside
	 * rowSuggestedStakes, so a button placed outside the row still binds.
	 */
	@NonNull
	public final ButtonView suggestedStake1;

	@NonNull
	public final ButtonView suggestedStake2;

	@NonNull
	public final ButtonView suggestedStake3;

	@NonNull
	public final ButtonView suggestedStake4;

	/**
	 * The digit keys are separate fields with no array, so code that maps a digit to its key has
	 * to list the ten fields.
	 */
	@NonNull
	public final TextView key0;

	@NonNull
	public final TextView key1;

	@NonNull
	public final TextView key2;

	@NonNull
	public final TextView key3;

	@NonNull
	public final TextView key4;

	@NonNull
	public final TextView key5;

	@NonNull
	public final TextView key6;

	@NonNull
	public final TextView key7;

	@NonNull
	public final TextView key8;

	@NonNull
	public final TextView key9;

	@NonNull
	public final TextView keyDecimalSeparator;

	/**
	 * The only ImageView among the keys; the other eleven (ten digits and the decimal separator)
	 * are TextViews.
	 */
	@NonNull
	public final ImageView keyDelete;

	/**
	 * Receives the root twice, as rootView and as keyboard, because bind passes the same object
	 * for both.
	 */
	private KeyboardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout keyboard, @NonNull LinearLayout rowSuggestedStakes, @NonNull ButtonView suggestedStake1, @NonNull ButtonView suggestedStake2, @NonNull ButtonView suggestedStake3, @NonNull ButtonView suggestedStake4, @NonNull TextView key0, @NonNull TextView key1, @NonNull TextView key2, @NonNull TextView key3, @NonNull TextView key4, @NonNull TextView key5, @NonNull TextView key6, @NonNull TextView key7, @NonNull TextView key8, @NonNull TextView key9, @NonNull TextView keyDecimalSeparator, @NonNull ImageView keyDelete) {
		this.rootView = rootView;
		this.keyboard = keyboard;
		this.rowSuggestedStakes = rowSuggestedStakes;
		this.suggestedStake1 = suggestedStake1;
		this.suggestedStake2 = suggestedStake2;
		this.suggestedStake3 = suggestedStake3;
		this.suggestedStake4 = suggestedStake4;
		this.key0 = key0;
		this.key1 = key1;
		this.key2 = key2;
		this.key3 = key3;
		this.key4 = key4;
		this.key5 = key5;
		this.key6 = key6;
		this.key7 = key7;
		this.key8 = key8;
		this.key9 = key9;
		this.keyDecimalSeparator = keyDecimalSeparator;
		this.keyDelete = keyDelete;
	}

	@NonNull
	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static KeyboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Inflated against parent without attaching so parent can supply the layout params;
		// attachToParent true with a null parent throws in addView.
		View root = inflater.inflate(R.layout.keyboard, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static KeyboardBinding bind(@NonNull View rootView) {
		int id;
		// Order matters for the message: each step stores its id before searching, so the first
		// absent view in this sequence is the one reported; a layout lacking both key5 and
		// key_delete reports key5, because key5 is checked earlier.
		missingId: {
			id = R.id.row_suggested_stakes;
			LinearLayout rowSuggestedStakes = ViewBindings.findChildViewById(rootView, id);
			if (rowSuggestedStakes == null) {
				break missingId;
			}

			id = R.id.suggested_stake1;
			ButtonView suggestedStake1 = ViewBindings.findChildViewById(rootView, id);
			if (suggestedStake1 == null) {
				break missingId;
			}

			id = R.id.suggested_stake2;
			ButtonView suggestedStake2 = ViewBindings.findChildViewById(rootView, id);
			if (suggestedStake2 == null) {
				break missingId;
			}

			id = R.id.suggested_stake3;
			ButtonView suggestedStake3 = ViewBindings.findChildViewById(rootView, id);
			if (suggestedStake3 == null) {
				break missingId;
			}

			id = R.id.suggested_stake4;
			ButtonView suggestedStake4 = ViewBindings.findChildViewById(rootView, id);
			if (suggestedStake4 == null) {
				break missingId;
			}

			id = R.id.key0;
			TextView key0 = ViewBindings.findChildViewById(rootView, id);
			if (key0 == null) {
				break missingId;
			}

			id = R.id.key1;
			TextView key1 = ViewBindings.findChildViewById(rootView, id);
			if (key1 == null) {
				break missingId;
			}

			id = R.id.key2;
			TextView key2 = ViewBindings.findChildViewById(rootView, id);
			if (key2 == null) {
				break missingId;
			}

			id = R.id.key3;
			TextView key3 = ViewBindings.findChildViewById(rootView, id);
			if (key3 == null) {
				break missingId;
			}

			id = R.id.key4;
			TextView key4 = ViewBindings.findChildViewById(rootView, id);
			if (key4 == null) {
				break missingId;
			}

			id = R.id.key5;
			TextView key5 = ViewBindings.findChildViewById(rootView, id);
			if (key5 == null) {
				break missingId;
			}

			id = R.id.key6;
			TextView key6 = ViewBindings.findChildViewById(rootView, id);
			if (key6 == null) {
				break missingId;
			}

			id = R.id.key7;
			TextView key7 = ViewBindings.findChildViewById(rootView, id);
			if (key7 == null) {
				break missingId;
			}

			id = R.id.key8;
			TextView key8 = ViewBindings.findChildViewById(rootView, id);
			if (key8 == null) {
				break missingId;
			}

			id = R.id.key9;
			TextView key9 = ViewBindings.findChildViewById(rootView, id);
			if (key9 == null) {
				break missingId;
			}

			id = R.id.key_decimal_separator;
			TextView keyDecimalSeparator = ViewBindings.findChildViewById(rootView, id);
			if (keyDecimalSeparator == null) {
				break missingId;
			}

			id = R.id.key_delete;
			ImageView keyDelete = ViewBindings.findChildViewById(rootView, id);
			if (keyDelete == null) {
				break missingId;
			}

			// Reached only when all seventeen lookups succeeded; the cast throws
			// ClassCastException if the layout root is not a LinearLayout.
			LinearLayout keyboard = (LinearLayout) rootView;
			return new KeyboardBinding((LinearLayout) rootView, keyboard, rowSuggestedStakes, suggestedStake1, suggestedStake2, suggestedStake3, suggestedStake4, key0, key1, key2, key3, key4, key5, key6, key7, key8, key9, keyDecimalSeparator, keyDelete);
		}
		// getResourceName gives the full package:id/name form of the id left by the break, ending
		// in id/key_delete when only the delete key is absent.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
