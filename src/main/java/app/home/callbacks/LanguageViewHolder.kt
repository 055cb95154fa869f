/*
 * RecyclerView view holder that keeps the feature onboarding binding and hands its root view to
 * the base class.
 */
package app.home.callbacks

import androidx.recyclerview.widget.RecyclerView
import app.databinding.FeatureOnboardingBinding

class LanguageViewHolder (val binding: FeatureOnboardingBinding) :
    RecyclerView.ViewHolder(binding.root)
