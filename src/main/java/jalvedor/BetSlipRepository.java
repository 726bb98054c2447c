/*
 * Declares a store of slip selections. Adding by id, lookup, observing, removal and placement
 * return RxJava Completable, Single or Observable, and a range query returns a coroutine Flow.
 * addSelection, clearSelections and getSelection return directly.
 */
package jalvedor;

import com.jaldavex.galsavex.domain.models.Selection;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import kotlinx.coroutines.flow.Flow;

public interface BetSlipRepository {
	Completable addSelectionById(String selectionId);
	Single findSelection(String selectionId);
	void addSelection(Selection selection);
	Observable observeSelection(String selectionId);
	Observable observeSelections();
	Completable removeSelection(String selectionId);
	Flow observeRange(long start, long end);
	Completable placeSelection(String selectionId, String first, String second);
	void clearSelections();
	Selection getSelection();
}
