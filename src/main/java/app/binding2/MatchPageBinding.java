/*
 * Binds the match page layout, whose root is a SwipeRefreshMotionLayout, to typed fields for its
 * headers, scoreboards, streaming area, tabs, chips, list and refresh controls. inflate creates
 * the view tree and then calls bind. bind looks up each child by id in a fixed order, throws at
 * the first one that is missing, and otherwise builds the binding in a single constructor call.
 * The match-info block is converted into its own MatchOverviewBinding during bind, so its rows are
 * checked as part of binding the page.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.jaldavex.core.scoreboard.ui.component.ScoreboardActionView;
import com.jaldavex.core.scoreboard.ui.component.ScoreboardView;
import com.jaldavex.feature.scoreboardwidget.ui.animatedscoreboard.AnimatedScoreboard;
import com.jaldavex.match.ui.SwipeRefreshMotionLayout;
import com.jaldavex.match.ui.card.ScoreboardBanner;
import com.jaldavex.match.ui.chips.LayoutCustomChipsGroupView;
import com.jaldavex.match.ui.header.MatchPageHeaderButtonsView;
import com.jaldavex.match.ui.header.MatchPageHeaderGoalScorerView;
import com.jaldavex.match.ui.market.items.MatchEmptyView;
import com.jaldavex.match.ui.tabs.LayoutCustomTabsView;
import com.jaldavex.offer.match.ui.segmentedcontrol.SegmentedControlView;
import com.jaldavex.offer.match.ui.streaming.StreamingContainerView;
import com.jaldavex.sdk.backtotop.BackToTopButtonView;
import com.jaldavex.sdk.ui.SwipeRefreshLayout;
import res.IdResources;
import res.ItemLayout;

public final class MatchPageBinding implements ViewBinding {
	@NonNull
	private final SwipeRefreshMotionLayout root;

	@NonNull
	public final BackToTopButtonView backToTopButton;

	@NonNull
	public final LayoutCustomChipsGroupView chipsGroup;

	@NonNull
	public final MatchEmptyView emptyView;

	@NonNull
	public final MatchPageHeaderGoalScorerView goalScorerHeader;

	/**
	 * goalScorerSeparator, headerSeparator and topDivider are typed only as View, so any view
	 * class placed under their ids is accepted.
	 */
	@NonNull
	public final View goalScorerSeparator;

	@NonNull
	public final MatchPageHeaderButtonsView headerButtons;

	@NonNull
	public final View headerSeparator;

	@NonNull
	public final AnimatedScoreboard scoreboard;

	/**
	 * scoreboardView and compactScoreboard share the ScoreboardView type but are found under
	 * different ids, scoreboardView and compactScoreboard.
	 */
	@NonNull
	public final ScoreboardView scoreboardView;

	@NonNull
	public final ScoreboardActionView scoreboardAction;

	/**
	 * The barrier is a ConstraintLayout helper, yet bind still requires it to be present under its
	 * id like any visible child.
	 */
	@NonNull
	public final Barrier barrier;

	/**
	 * matchInfo is a nested binding, not a view. Its LinearLayout is reached through
	 * matchInfo.getRoot(), and its rows through its own fields.
	 */
	@NonNull
	public final MatchOverviewBinding matchInfo;

	@NonNull
	public final ScoreboardBanner scoreboardBanner;

	@NonNull
	public final StreamingContainerView streamingContainer;

	@NonNull
	public final View topDivider;

	@NonNull
	public final SegmentedControlView segmentedControl;

	@NonNull
	public final EpoxyRecyclerView recyclerView;

	@NonNull
	public final SwipeRefreshLayout swipeRefresh;

	@NonNull
	public final ScoreboardView compactScoreboard;

	/**
	 * motionLayout is the same object as root, obtained by casting rootView, so getRoot() and this
	 * field return the same view.
	 */
	@NonNull
	public final SwipeRefreshMotionLayout motionLayout;

	@NonNull
	public final LayoutCustomTabsView tabsView;

	/**
	 * The parameter order differs from the field declaration order and arguments are matched by
	 * position. Swapping two parameters of the same type, such as the three plain View separators
	 * or the two ScoreboardViews, would still compile but would assign the wrong views.
	 */
	private MatchPageBinding(
			@NonNull SwipeRefreshMotionLayout root, @NonNull BackToTopButtonView backToTopButton,
			@NonNull LayoutCustomChipsGroupView chipsGroup, @NonNull MatchEmptyView emptyView,
			@NonNull AnimatedScoreboard scoreboard, @NonNull View topDivider, @NonNull Barrier barrier,
			@NonNull MatchPageHeaderButtonsView headerButtons, @NonNull View headerSeparator,
			@NonNull MatchPageHeaderGoalScorerView goalScorerHeader,
			@NonNull View goalScorerSeparator, @NonNull MatchOverviewBinding matchInfo,
			@NonNull ScoreboardView scoreboardView, @NonNull ScoreboardActionView scoreboardAction,
			@NonNull ScoreboardBanner scoreboardBanner,
			@NonNull StreamingContainerView streamingContainer,
			@NonNull SegmentedControlView segmentedControl,
			@NonNull EpoxyRecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
			@NonNull ScoreboardView compactScoreboard,
			@NonNull SwipeRefreshMotionLayout motionLayout,
			@NonNull LayoutCustomTabsView tabsView) {
		this.root = root;
		this.backToTopButton = backToTopButton;
		this.chipsGroup = chipsGroup;
		this.emptyView = emptyView;
		this.scoreboard = scoreboard;
		this.topDivider = topDivider;
		this.barrier = barrier;
		this.headerButtons = headerButtons;
		this.headerSeparator = headerSeparator;
		this.goalScorerHeader = goalScorerHeader;
		this.goalScorerSeparator = goalScorerSeparator;
		this.matchInfo = matchInfo;
		this.scoreboardView = scoreboardView;
		this.scoreboardAction = scoreboardAction;
		this.scoreboardBanner = scoreboardBanner;
		this.streamingContainer = streamingContainer;
		this.segmentedControl = segmentedControl;
		this.recyclerView = recyclerView;
		this.swipeRefresh = swipeRefresh;
		this.compactScoreboard = compactScoreboard;
		this.motionLayout = motionLayout;
		this.tabsView = tabsView;
	}

	@NonNull
	@Override
	public SwipeRefreshMotionLayout getRoot() {
		return root;
	}

	@NonNull
	public static MatchPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// As in the other inflate methods, the parent supplies layout params without attaching the
		// view. It is added only when attachToParent is true, which requires a non-null parent.
		View root = inflater.inflate(ItemLayout.matchPage, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static MatchPageBinding bind(@NonNull View rootView){
		int id;
		// Each null lookup breaks out with id holding the id that was just sought. The exception
		// below therefore names the first missing child in the order these lookups run, starting
		// with backToTopButton and ending with tabsView.
		missingId:{
		       id = IdResources.backToTopButton;
		      BackToTopButtonView backToTopButton = ViewBindings.findChildViewById(rootView, id);
		      if (backToTopButton == null) {
		          break missingId;
		      }

		      id = IdResources.chipsGroup;
		      LayoutCustomChipsGroupView chipsGroup = ViewBindings.findChildViewById(rootView, id);
		      if (chipsGroup == null) {
		          break missingId;
		      }

		      id = IdResources.emptyView;
		      MatchEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
		      if (emptyView == null) {
		          break missingId;
		      }

		      id = IdResources.scoreboard;
		      AnimatedScoreboard scoreboard = ViewBindings.findChildViewById(rootView, id);
		      if (scoreboard == null) {
		          break missingId;
		      }

		      id = IdResources.topDivider;
		      View topDivider = ViewBindings.findChildViewById(rootView, id);
		      if (topDivider == null) {
		          break missingId;
		      }

		      id = IdResources.barrier;
		      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
		      if (barrier == null) {
		          break missingId;
		      }

		      id = IdResources.headerButtons;
		      MatchPageHeaderButtonsView headerButtons = ViewBindings.findChildViewById(rootView, id);
		      if (headerButtons == null) {
		          break missingId;
		      }

		      id = IdResources.headerSeparator;
		      View headerSeparator = ViewBindings.findChildViewById(rootView, id);
		      if (headerSeparator == null) {
		          break missingId;
		      }

		      id = IdResources.goalScorerHeader;
		      MatchPageHeaderGoalScorerView goalScorerHeader = ViewBindings.findChildViewById(rootView, id);
		      if (goalScorerHeader == null) {
		          break missingId;
		      }

		      id = IdResources.goalScorerSeparator;
		      View goalScorerSeparator = ViewBindings.findChildViewById(rootView, id);
		      if (goalScorerSeparator == null) {
		          break missingId;
		      }

		      id = IdResources.matchInfo;
		      // The match-info view is found by id and then bound as a nested layout.
		      View matchInfoView = ViewBindings.findChildViewById(rootView, id);
		      if (matchInfoView == null) {
		          break missingId;
		      }
		      // MatchOverviewBinding.bind may throw its own NullPointerException naming a missing
		      // row, or a ClassCastException if the view is not a LinearLayout. Either exception
		      // propagates out of this method before any of the remaining lookups run.
		      MatchOverviewBinding matchInfo = MatchOverviewBinding.bind(matchInfoView);

		      id = IdResources.scoreboardView;
		      ScoreboardView scoreboardView = ViewBindings.findChildViewById(rootView, id);
		      if (scoreboardView == null) {
		          break missingId;
		      }

		      id = IdResources.scoreboardAction;
		      ScoreboardActionView scoreboardAction = ViewBindings.findChildViewById(rootView, id);
		      if (scoreboardAction == null) {
		          break missingId;
		      }

		      id = IdResources.scoreboardBanner;
		      ScoreboardBanner scoreboardBanner = ViewBindings.findChildViewById(rootView, id);
		      if (scoreboardBanner == null) {
		          break missingId;
		      }

		      id = IdResources.streamingContainer;
		      StreamingContainerView streamingContainer = ViewBindings.findChildViewById(rootView, id);
		      if (streamingContainer == null) {
		          break missingId;
		      }

		      id = IdResources.segmentedControl;
		      SegmentedControlView segmentedControl = ViewBindings.findChildViewById(rootView, id);
		      if (segmentedControl == null) {
		          break missingId;
		      }

		      // This lookup uses the recyclerView and swipeRefresh ids, not the listRecyclerView
		      // and listSwipeRefresh ids used by BackToTopRecyclerBinding and
		      // MissionBannerRecyclerBinding.
		      id = IdResources.recyclerView;
		      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
		      if (recyclerView == null) {
		          break missingId;
		      }

		      id = IdResources.swipeRefresh;
		      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
		      if (swipeRefresh == null) {
		          break missingId;
		      }

		      id = IdResources.compactScoreboard;
		      ScoreboardView compactScoreboard = ViewBindings.findChildViewById(rootView, id);
		      if (compactScoreboard == null) {
		          break missingId;
		      }

		      // The root cast sits between lookups. A root of the wrong type throws a
		      // ClassCastException here only after every earlier child has been found, and before
		      // tabsView is checked.
		      SwipeRefreshMotionLayout motionLayout = (SwipeRefreshMotionLayout) rootView;

		      id = IdResources.tabsView;
		      LayoutCustomTabsView tabsView = ViewBindings.findChildViewById(rootView, id);
		      if (tabsView == null) {
		          break missingId;
		      }

		      // rootView is cast once more for the root parameter and is also passed as
		      // motionLayout, so both fields hold the same instance.
		      return new MatchPageBinding((SwipeRefreshMotionLayout) rootView, backToTopButton,
		              chipsGroup, emptyView, scoreboard, topDivider, barrier, headerButtons,
		              headerSeparator, goalScorerHeader, goalScorerSeparator, matchInfo,
		              scoreboardView, scoreboardAction, scoreboardBanner, streamingContainer,
		              segmentedControl, recyclerView, swipeRefresh, compactScoreboard, motionLayout,
		              tabsView);
		}
		// For example, if chipsGroup is absent, id equals IdResources.chipsGroup at the break, and
		// the message is the prefix followed by that id's resource name.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
