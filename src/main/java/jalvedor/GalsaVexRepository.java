package jalvedor;

import com.jaldavex.galsavex.domain.models.Selection;

import io.reactivex.b_2;
import io.reactivex.q_2;
import io.reactivex.x_2;

import kotlinx.coroutines.flow.e_2;

/**
 * Selections are addressed by string id; the observe methods return RxJava or kotlinx coroutines
 * stream types rather than single values.
 */
public interface GalsaVexRepository {
	b_2 addSelectionById(String selectionId);
	x_2 findSelection(String selectionId);
	void addSelection(Selection selection);
	q_2 observeSelection(String selectionId);
	q_2 observeSelections();
	b_2 removeSelection(String selectionId);
	e_2 observeRange(long start, long end);
	b_2 placeSelection(String selectionId, String first, String second);
	void clearSelections();
	Selection getSelection();
}
