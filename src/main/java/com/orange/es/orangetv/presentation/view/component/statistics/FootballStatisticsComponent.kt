/*
 * Shows a football match summary with each team's name, goal scorers and crest, plus the score and
 * a vertical list of statistic rows. The layout is inflated into this view when it is constructed.
 * Callers then pass a match to setStatistics, which fills every field, rebuilds the list and
 * attaches both click listeners.
 */
package com.orange.es.orangetv.presentation.view.component.statistics

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import ca.PlayerFootballStatisticBinding
import com.orange.es.orangetv.R
import com.orange.es.wasabi.WasABI
import ha.bindText
import ha.loadImage
import ha.setVisible
import n4.ShowMoreClickListener
import ta.GetProgramInfoUseCase
import ta.StatisticsAdapter
import ua.Action

class FootballStatisticsComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    /**
     * Passing true attaches the inflated layout to this ConstraintLayout, so its views become this
     * view's children.
     */
    private val binding = PlayerFootballStatisticBinding.inflate(LayoutInflater.from(context), this, true)

    private fun setStatisticList(statistics: List<Action.Statistic>) {
        // Each call installs a new adapter and layout manager, replacing any previous list.
        binding.statisticList.adapter = StatisticsAdapter(statistics)
        binding.statisticList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    fun setStatistics(matchInfo: Action) {
        binding.root.setVisible(true)

        binding.footballStatisticsAwayName.bindText(matchInfo.away.name)
        // Entries are joined with the default ", " separator, and each keeps a trailing space.
        // Goals at 12 and 40 by A and B give "A 12 , B 40 ".
        binding.footballStatisticsAwayGoalList.bindText(matchInfo.away.goals?.joinToString { "${it.player} ${it.minute} " })
        // A null or empty URL shows the placeholder shield instead of loading an image.
        matchInfo.away.logoUrl.let { url -> url.apply { if (isNullOrEmpty()) binding.footballStatisticsAwayLogo.setImageResource(R.drawable.ic_empty_shield) else binding.footballStatisticsAwayLogo.loadImage(this) } }

        binding.footballStatisticsHomeName.bindText(matchInfo.home.name)
        binding.footballStatisticsHomeGoalList.bindText(matchInfo.home.goals?.joinToString { "${it.player} ${it.minute} " })
        matchInfo.home.logoUrl.let { url -> url.apply { if (isNullOrEmpty()) binding.footballStatisticsHomeLogo.setImageResource(R.drawable.ic_empty_shield) else binding.footballStatisticsHomeLogo.loadImage(matchInfo.home.logoUrl) } }

        binding.footballStatisticsLabel.bindText(WasABI.getWordingString("footballStatistics.statistics"))
        binding.footballStatisticsScore.bindText(matchInfo.score.text)

        setStatisticList(matchInfo.statistics)

        binding.matchDetails.setOnClickListener(GetProgramInfoUseCase(this, 0))
        binding.moreButton.setOnClickListener(ShowMoreClickListener(this, 3))
    }
}
