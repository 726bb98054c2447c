// Stand-in for androidx.constraintlayout:constraintlayout-compose (Google Maven only, not served
// here): a small ConstraintLayout that places each child by its start/end and top/bottom links
// (margins, bias, fillToConstraints, fixed sizes, guidelines, horizontal chains: their filling members
// share the room the others leave, else the free room goes around them by the chain's style) without the
// real solver. Links that form a loop are dropped.
package androidx.constraintlayout.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Suppress("DEPRECATION")
@Composable
fun ConstraintLayout(modifier: Modifier = Modifier, content: @Composable ConstraintLayoutScope.() -> Unit) {
    val scope = ConstraintLayoutScope()
    // measured again once the layout's own size is known, as the real one does
    MultiMeasureLayout(modifier = modifier, content = { scope.content() }) { measurables, constraints ->
        val solver = Solver(scope, measurables, constraints, this)
        val (width, height) = solver.solve()
        layout(width, height) {
            // Children are placed with place, not placeRelative, and start always resolves to the
            // left edge, so nothing is mirrored in a right-to-left layout. In the library, start
            // and end follow the layout direction.
            solver.placed.forEach { (placeable, x, y) -> placeable.place(x, y) }
        }
    }
}

class ConstrainedLayoutReference(val id: Any) {
    val start = VerticalAnchor(this, false)
    val end = VerticalAnchor(this, true)
    val top = HorizontalAnchor(this, false)
    val bottom = HorizontalAnchor(this, true)
}

/** A vertical line: a side of a reference (null: the parent) or a guideline. */
class VerticalAnchor internal constructor(
    internal val ref: ConstrainedLayoutReference?,
    internal val isEnd: Boolean,
    internal val offset: Dp? = null,
    internal val fraction: Float? = null,
)

class HorizontalAnchor internal constructor(internal val ref: ConstrainedLayoutReference?, internal val isBottom: Boolean)

class ConstrainedLayoutReferences internal constructor(private val scope: ConstraintLayoutScope) {
    operator fun component1() = scope.createRef()
    operator fun component2() = scope.createRef()
    operator fun component3() = scope.createRef()
    operator fun component4() = scope.createRef()
    operator fun component5() = scope.createRef()
    operator fun component6() = scope.createRef()
    operator fun component7() = scope.createRef()
    operator fun component8() = scope.createRef()
    operator fun component9() = scope.createRef()
    operator fun component10() = scope.createRef()
}

class ConstraintLayoutScope internal constructor() {
    internal val specs = LinkedHashMap<ConstrainedLayoutReference, ConstrainScope>()
    internal val chains = mutableListOf<Pair<List<ConstrainedLayoutReference>, ChainStyle>>()
    private var next = 0

    fun createRef() = ConstrainedLayoutReference(next++)

    fun createRefs() = ConstrainedLayoutReferences(this)

    fun createGuidelineFromStart(offset: Dp) = VerticalAnchor(null, false, offset = offset)

    fun createGuidelineFromStart(fraction: Float) = VerticalAnchor(null, false, fraction = fraction)

    fun createHorizontalChain(vararg elements: ConstrainedLayoutReference, chainStyle: ChainStyle = ChainStyle.Spread) {
        chains += elements.toList() to chainStyle
    }

    fun Modifier.constrainAs(ref: ConstrainedLayoutReference, constrainBlock: ConstrainScope.() -> Unit): Modifier {
        specs[ref] = ConstrainScope(ref).apply(constrainBlock)
        return layoutId(ref)
    }
}

class ConstrainScope internal constructor(val id: Any) {
    val parent = ConstrainedLayoutReference("parent")
    val start = VerticalAnchorable()
    val end = VerticalAnchorable()
    val top = HorizontalAnchorable()
    val bottom = HorizontalAnchorable()
    var width: Dimension = Dimension.wrapContent
    var height: Dimension = Dimension.wrapContent
    var visibility: Visibility = Visibility.Visible
    internal var horizontalBias = 0.5f
    internal var verticalBias = 0.5f

    fun linkTo(start: VerticalAnchor, end: VerticalAnchor, startMargin: Dp = 0.dp, endMargin: Dp = 0.dp, bias: Float = 0.5f) {
        this.start.linkTo(start, startMargin)
        this.end.linkTo(end, endMargin)
        horizontalBias = bias
    }

    fun linkTo(top: HorizontalAnchor, bottom: HorizontalAnchor, topMargin: Dp = 0.dp, bottomMargin: Dp = 0.dp, bias: Float = 0.5f) {
        this.top.linkTo(top, topMargin)
        this.bottom.linkTo(bottom, bottomMargin)
        verticalBias = bias
    }
}

class VerticalAnchorable internal constructor() {
    internal var target: VerticalAnchor? = null
    internal var margin: Dp = 0.dp

    /**
     * goneMargin is accepted but ignored, here and in HorizontalAnchorable, so the plain margin
     * applies even when the target is Gone. The library uses goneMargin in that case.
     */
    fun linkTo(anchor: VerticalAnchor, margin: Dp = 0.dp, goneMargin: Dp = 0.dp) {
        target = anchor
        this.margin = margin
    }
}

class HorizontalAnchorable internal constructor() {
    internal var target: HorizontalAnchor? = null
    internal var margin: Dp = 0.dp

    fun linkTo(anchor: HorizontalAnchor, margin: Dp = 0.dp, goneMargin: Dp = 0.dp) {
        target = anchor
        this.margin = margin
    }
}

class Dimension internal constructor(internal val kind: Int, internal val size: Dp = 0.dp) {
    companion object {
        val wrapContent = Dimension(0)
        val preferredWrapContent = Dimension(1)
        val fillToConstraints = Dimension(2)
        val matchParent = Dimension(3)
        fun value(dp: Dp) = Dimension(4, dp)
    }
}

class ChainStyle internal constructor(internal val bias: Float?, internal val inside: Boolean = false) {
    companion object {
        val Spread = ChainStyle(null)
        val SpreadInside = ChainStyle(null, true)
        val Packed = ChainStyle(0.5f)
        fun Packed(bias: Float) = ChainStyle(bias)
    }
}

class Visibility internal constructor(internal val shown: Boolean, internal val takesSpace: Boolean) {
    companion object {
        val Visible = Visibility(true, true)
        val Invisible = Visibility(false, true)
        val Gone = Visibility(false, false)
    }
}

/** Places the children one axis at a time; a child's links resolve to the sides of what they name. */
private class Solver(
    val scope: ConstraintLayoutScope,
    val measurables: List<Measurable>,
    val constraints: Constraints,
    val density: Density,
) {
    val placed = mutableListOf<Triple<Placeable, Int, Int>>()
    private val x = HashMap<Any, Pair<Int, Int>>() // ref id -> start, end
    private val y = HashMap<Any, Pair<Int, Int>>()
    private val busy = HashSet<Any>()
    private var width = 0
    private var height = 0
    private val placeables = HashMap<Any, Placeable>()
    // while a wrapping layout's height is measured: its width is known by then, its bottom is not
    private var wrapHeight = false

    private fun px(dp: Dp) = with(density) { dp.roundToPx() }

    private fun spec(m: Measurable) = scope.specs[m.layoutId as? ConstrainedLayoutReference]

    fun solve(): Pair<Int, Int> {
        // the size of the content alone decides a wrapping layout's size
        width = if (constraints.hasFixedWidth) constraints.maxWidth else contentExtent(true)
        height = if (constraints.hasFixedHeight) constraints.maxHeight else contentExtent(false)
        x.clear(); y.clear(); placeables.clear()
        measurables.forEach { m ->
            val id = m.layoutId ?: m
            val (x0, _) = horizontal(id)
            val (y0, _) = vertical(id)
            val s = spec(m)
            if (s == null || s.visibility.shown) placed += Triple(placeables.getValue(id), x0, y0)
        }
        return width to height
    }

    private fun contentExtent(horizontal: Boolean): Int {
        wrapHeight = !horizontal
        val bounded = if (horizontal) constraints.hasBoundedWidth else constraints.hasBoundedHeight
        width = if (horizontal) (if (constraints.hasBoundedWidth) constraints.maxWidth else Constraints.Infinity) else width
        height = if (!horizontal) (if (constraints.hasBoundedHeight) constraints.maxHeight else Constraints.Infinity) else height
        var extent = 0
        measurables.forEach { m ->
            val id = m.layoutId ?: m
            val (_, e) = if (horizontal) horizontal(id, wrap = true) else vertical(id, wrap = true)
            extent = maxOf(extent, e)
        }
        x.clear(); y.clear(); placeables.clear()
        wrapHeight = false
        val min = if (horizontal) constraints.minWidth else constraints.minHeight
        val max = if (horizontal) constraints.maxWidth else constraints.maxHeight
        return if (bounded) extent.coerceIn(min, max) else maxOf(extent, min)
    }

    private fun measurable(id: Any) = measurables.firstOrNull { (it.layoutId ?: it) == id }

    private fun resolveX(a: VerticalAnchor?, wrap: Boolean): Int? = when {
        a == null -> null
        a.offset != null -> px(a.offset)
        a.fraction != null -> if (wrap) 0 else (width * a.fraction).toInt()
        a.ref == null || a.ref.id == "parent" -> if (a.isEnd) (if (wrap) null else width) else 0
        a.ref in busy || measurable(a.ref) == null -> null
        else -> horizontal(a.ref, wrap).let { if (a.isEnd) it.second else it.first }
    }

    private fun resolveY(a: HorizontalAnchor?, wrap: Boolean): Int? = when {
        a == null -> null
        a.ref == null || a.ref.id == "parent" -> if (a.isBottom) (if (wrap) null else height) else 0
        a.ref in busy || measurable(a.ref) == null -> null
        else -> vertical(a.ref, wrap).let { if (a.isBottom) it.second else it.first }
    }

    /** The height a fillToConstraints child has between its top and bottom links, if both resolve. */
    private fun heightSpace(id: Any, s: ConstrainScope?, wrap: Boolean): Int? {
        if (s?.height?.kind != 2) return null
        busy += id
        val topAt = resolveY(s.top.target, wrap || wrapHeight)
        val bottomAt = resolveY(s.bottom.target, wrap || wrapHeight)
        busy -= id
        return if (topAt != null && bottomAt != null) maxOf(0, bottomAt - px(s.bottom.margin) - topAt - px(s.top.margin)) else null
    }

    /**
     * Lays a horizontal chain out as a whole between its first member's start link and its last one's end link (the
     * parent's sides when unlinked): fillToConstraints members share the room the others leave; without any, the free
     * room goes around the members by the chain's style (spread, spread inside, packed at its bias).
     */
    private fun chain(refs: List<ConstrainedLayoutReference>, style: ChainStyle, wrap: Boolean) {
        val members = refs.filter { measurable(it) != null }
        val specs = members.map { scope.specs[it] }
        busy.addAll(members)
        val a = resolveX(specs.first()?.start?.target ?: VerticalAnchor(null, false), wrap) ?: 0
        val b = resolveX(specs.last()?.end?.target ?: VerticalAnchor(null, true), wrap)
        busy.removeAll(members.toSet())
        val margins = specs.map { s -> (s?.start?.margin?.let(::px) ?: 0) to (s?.end?.margin?.let(::px) ?: 0) }
        val room = b?.let { maxOf(0, it - a - margins.sumOf { m -> m.first + m.second }) }
        val fills = members.indices.filter { specs[it]?.width?.kind == 2 }
        val widths = IntArray(members.size)
        fun measureAt(i: Int, space: Int?) { widths[i] = measure(members[i], measurable(members[i])!!, specs[i], space, heightSpace(members[i], specs[i], wrap)) }
        members.indices.filter { it !in fills }.forEach { measureAt(it, room) }
        fills.forEach { measureAt(it, room?.let { r -> maxOf(0, r - widths.sum()) / fills.size }) }
        // members wider than the room overflow both ends alike (at the packed chain's bias)
        val free = if (fills.isEmpty() && room != null) room - widths.sum() else 0
        val n = members.size
        val packed = style.bias ?: if (free < 0) 0.5f else null
        val gap = if (packed != null) 0 else if (style.inside) (if (n > 1) free / (n - 1) else 0) else free / (n + 1)
        var at = a + if (packed != null) (free * packed).toInt() else if (style.inside) (if (n > 1) 0 else free / 2) else gap
        members.forEachIndexed { i, ref ->
            at += margins[i].first
            x[ref] = at to at + widths[i]
            at += widths[i] + margins[i].second + gap
        }
    }

    private fun horizontal(id: Any, wrap: Boolean = false): Pair<Int, Int> = x[id] ?: run {
        val m = measurable(id) ?: return 0 to 0
        scope.chains.firstOrNull { (refs, _) -> id in refs }?.let { (refs, style) ->
            chain(refs, style, wrap)
            return x[id] ?: (0 to 0)
        }
        val s = spec(m)
        busy += id
        val startAt = resolveX(s?.start?.target, wrap)
        val endAt = resolveX(s?.end?.target, wrap)
        busy -= id
        val sm = s?.start?.margin?.let(::px) ?: 0
        val em = s?.end?.margin?.let(::px) ?: 0
        val space = if (startAt != null && endAt != null) maxOf(0, endAt - em - startAt - sm) else null
        val w = measure(id, m, s, space, heightSpace(id, s, wrap))
        val x0 = when {
            startAt != null && endAt != null -> startAt + sm + ((space!! - w) * (s?.horizontalBias ?: 0.5f)).toInt()
            startAt != null -> startAt + sm
            endAt != null -> endAt - em - w
            else -> 0
        }
        (x0 to x0 + w).also { x[id] = it }
    }

    private fun vertical(id: Any, wrap: Boolean = false): Pair<Int, Int> = y[id] ?: run {
        val m = measurable(id) ?: return 0 to 0
        val s = spec(m)
        horizontal(id)
        busy += id
        val topAt = resolveY(s?.top?.target, wrap)
        val bottomAt = resolveY(s?.bottom?.target, wrap)
        busy -= id
        val tm = s?.top?.margin?.let(::px) ?: 0
        val bm = s?.bottom?.margin?.let(::px) ?: 0
        // A Gone child counts as zero wide in measure, but its measured height still sets its
        // vertical extent and the wrapping height. The library collapses a Gone widget to a point.
        val h = placeables[id]?.height ?: 0
        val space = if (topAt != null && bottomAt != null) maxOf(0, bottomAt - bm - topAt - tm) else null
        val y0 = when {
            topAt != null && bottomAt != null -> topAt + tm + ((space!! - h) * (s?.verticalBias ?: 0.5f)).toInt()
            topAt != null -> topAt + tm
            bottomAt != null -> bottomAt - bm - h
            else -> 0
        }
        (y0 to y0 + h).also { y[id] = it }
    }

    /** Measures the child once its width space is known; its height space is the layout's. */
    private fun measure(id: Any, m: Measurable, s: ConstrainScope?, space: Int?, heightSpace: Int?): Int {
        val maxW = if (width == Constraints.Infinity) Constraints.Infinity else width
        val w = when (s?.width?.kind) {
            2 -> space?.let { Constraints.fixedWidth(it) }
            3 -> if (maxW != Constraints.Infinity) Constraints.fixedWidth(maxW) else null
            4 -> Constraints.fixedWidth(px(s.width.size))
            1 -> space?.let { Constraints(maxWidth = it) }
            else -> null
        } ?: Constraints(maxWidth = maxW)
        // preferredWrapContent height is measured like wrapContent, without being held to the room
        // between the top and bottom links as the library does.
        val h = when (s?.height?.kind) {
            4 -> Constraints.fixedHeight(px(s.height.size))
            3 -> if (height != Constraints.Infinity) Constraints.fixedHeight(height) else Constraints()
            2 -> heightSpace?.let { Constraints.fixedHeight(it) } ?: Constraints(maxHeight = if (height == Constraints.Infinity) Constraints.Infinity else height)
            else -> Constraints(maxHeight = if (height == Constraints.Infinity) Constraints.Infinity else height)
        }
        val c = Constraints(w.minWidth, w.maxWidth, h.minHeight, h.maxHeight)
        val p = placeables.getOrPut(id) { m.measure(c) }
        return if (s != null && !s.visibility.takesSpace) 0 else p.width
    }
}
