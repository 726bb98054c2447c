package app.sport.mapper;

import com.jaldavex.sdk.extension.BooleanExtensionsKt;
import com.jaldavex.sport.data.api.dto.DeprecatedTopDto;
import com.jaldavex.sport.domain.models.Top;

public final class TopMapper {

    /**
     * Builds a Top from a possibly null DeprecatedTopDto, so callers need no null check of their
     * own.
     */
    public final Top map(DeprecatedTopDto dto) {

        // With a null dto, isTrue is given null in place of dto.isTop().
        boolean onTop = BooleanExtensionsKt.isTrue(dto != null ? dto.isTop() : null);

        // Stays -1 when the dto or its order is null; an order of 3 gives Top(onTop, 3).
        int order = -1;
        if (dto != null) {
            Integer order2 = dto.getOrder();
            if (order2 != null) {
                order = order2.intValue();
            }
        }

        return new Top(onTop, order);
    }
}
