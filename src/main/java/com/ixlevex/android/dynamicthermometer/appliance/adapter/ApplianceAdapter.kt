/*
 * Shows appliance cards in a RecyclerView and cycles each card's status line through one or more
 * messages using fade animations. bind picks a status list from the card's CardStatusAnimation.
 * The holder's animations then chain through their end listeners: a fade-out swaps in the next
 * status and fades it in, and a fade-in starts another fade-out unless the cycle is one-time. The
 * flags and index in each holder outlive rebinds, so a running cycle is not restarted on every
 * data refresh.
 */
package com.ixlevex.android.dynamicthermometer.appliance.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.databinding.ListItemCardApplianceWithDeleteBinding
import com.ixlevex.android.dynamicthermometer.listener.OnApplianceClickListener
import com.ixlevex.android.dynamicthermometer.uimodel.ApplianceUiModel
import com.ixlevex.android.dynamicthermometer.uimodel.CardStatusAnimation
import com.ixlevex.android.view.listener.AbstractAnimationListener

class ApplianceAdapter(private val applianceClickListener: OnApplianceClickListener) :
    RecyclerView.Adapter<ApplianceAdapter.ApplianceViewHolder>() {
    var applianceUiModel: List<ApplianceUiModel> = emptyList()
        set(model) {
            field = model
            // Any new list rebinds every row; stable ids let RecyclerView match rows to their old
            // holders.
            notifyDataSetChanged()
        }

    init {
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ApplianceViewHolder {
        val binding = ListItemCardApplianceWithDeleteBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ApplianceViewHolder(binding, parent.context)
    }

    override fun getItemCount(): Int = applianceUiModel.size

    /**
     * The id comes from the MAC address's hash, so the same address gets the same id across list
     * updates.
     */
    override fun getItemId(position: Int): Long = applianceUiModel[position].macAddress.hashCode().toLong()

    override fun onBindViewHolder(holder: ApplianceViewHolder, position: Int) {
        val model = applianceUiModel[position]
        // Only the final position gets true. For example, with 3 items only position 2 is treated
        // as last and gets the larger bottom margin.
        holder.bind(model, position == applianceUiModel.size - 1)

        // The flag is cleared after the bind that used it, so the same model object does not carry
        // it into later binds.
        if (model.forceCloseSwipeLayout) {
            model.forceCloseSwipeLayout = false
        }
    }

    inner class ApplianceViewHolder(val binding: ListItemCardApplianceWithDeleteBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * This is assigned in bind before any status is shown, and is read only through
         * getStatusUiModel.
         */
        private lateinit var statuses: List<CardStatusUiModel>
        /**
         * This is a round-robin position that is kept across rebinds, so a new list may begin at
         * any entry. getStatusUiModel wraps it back to 0.
         */
        private var statusIndex = 0

        val fadeInAnim = AnimationUtils.loadAnimation(itemView.context, R.anim.fade_in_anim)
        val fadeOutAnim = AnimationUtils.loadAnimation(itemView.context, R.anim.fade_out_anim)
        /**
         * This is a separate instance of the fade-out resource, so it can have its own 2000 ms
         * delay and listener without changing the looping fade-out.
         */
        private val deviceDisconnectedAnimation =
            AnimationUtils.loadAnimation(itemView.context, R.anim.fade_out_anim)
        /**
         * This is true while any status cycle runs, not only for low battery. The end listeners
         * check it, so clearing it stops the chain at the next animation end.
         */
        var lowBatteryAnimating = false
        /**
         * This is set after the disconnected animation's first swap, so the following fade-in does
         * not start another fade-out.
         */
        var oneTimeAnimation = false
        /**
         * This is the animation that started the current cycle. bind compares against it to decide
         * whether a finished one-time cycle may restart.
         */
        private var statusAnimation: CardStatusAnimation? = null

        /**
         * The string is looked up once per holder, and only when a status list first needs it.
         */
        private val chargeDockUiModel by lazy {
            val statusText = context.getString(R.string.cooking_dock_battery_level_one_title)
            CardStatusUiModel(R.drawable.ic_battery_25, statusText, 0)
        }

        private val chargeProbeUiModel by lazy {
            val statusText = context.getString(R.string.charge_thermometer)
            CardStatusUiModel(R.drawable.ic_battery_25, statusText, 0)
        }

        private val lowBatteryUiModel by lazy {
            val statusText = context.getString(R.string.thermometer_low_battery)
            CardStatusUiModel(R.drawable.ic_battery_25, statusText, 0)
        }
        private val repeaterDisconnectedUiModel by lazy {
            val statusText = context.getString(R.string.dock_disconnected)
            CardStatusUiModel(R.drawable.ic_dot_connecting, statusText, 0)
        }
        private val probeDisconnectedUiModel by lazy {
            val statusText = context.getString(R.string.thermometer_disconnected)
            CardStatusUiModel(R.drawable.ic_dot_connecting, statusText, 0)
        }

        init {
            // The looping fade-out waits 1000 ms before it starts, so each status stays fully
            // visible for a moment.
            fadeOutAnim.startOffset = 1000

            fadeOutAnim.setAnimationListener(object : AbstractAnimationListener() {

                override fun onAnimationEnd(animation: Animation) {
                    super.onAnimationEnd(animation)
                    if (lowBatteryAnimating) {
                        val applianceStatusTv = binding.frontView.applianceStatusTv
                        // The next status is swapped in while the text is faded out, then faded
                        // back in.
                        setApplianceStatus(applianceStatusTv)
                        applianceStatusTv.startAnimation(fadeInAnim)
                    }
                }
            })

            fadeInAnim.setAnimationListener(object : AbstractAnimationListener() {
                override fun onAnimationEnd(animation: Animation) {
                    super.onAnimationEnd(animation)
                    if (lowBatteryAnimating && !oneTimeAnimation) {
                        binding.frontView.applianceStatusTv.startAnimation(fadeOutAnim)
                    }
                }
            })

            deviceDisconnectedAnimation.startOffset = 2000
            deviceDisconnectedAnimation.setAnimationListener(object : AbstractAnimationListener() {

                // This is the one-time path. For PROBE_DISCONNECTED the list is [model,
                // probeDisconnected]. The first entry shows for 2000 ms, fades out, and this
                // listener swaps in the second entry, fades it in and marks the cycle one-time, so
                // the text then stays on it.
                override fun onAnimationEnd(animation: Animation) {
                    super.onAnimationEnd(animation)
                    if (lowBatteryAnimating) {

                        val applianceStatusTv = binding.frontView.applianceStatusTv
                        setApplianceStatus(applianceStatusTv)
                        applianceStatusTv.startAnimation(fadeInAnim)
                        oneTimeAnimation = true
                    }
                }
            })
        }

        fun bind(uiModel: ApplianceUiModel, isLastItem: Boolean) {
            // This entry carries the card's own status fields and appears in every list except the
            // two battery-required ones.
            val model = CardStatusUiModel(uiModel.statusStartImage, uiModel.statusText, uiModel.statusEndImage)
            // Two-entry lists alternate. For example, DOCK_BATTERY_CAN_COOK gives [chargeDock,
            // model], so the text switches between the charge-dock message and the card's own
            // status.
            statuses = when (uiModel.cardStatusAnimation) {
                CardStatusAnimation.DOCK_PROBE_BATTERY_REQUIRED -> listOf(
                    chargeDockUiModel,
                    chargeProbeUiModel
                )
                CardStatusAnimation.DOCK_PROBE_BATTERY_CAN_COOK -> listOf(
                    chargeDockUiModel,
                    chargeProbeUiModel,
                    model
                )
                CardStatusAnimation.DOCK_BATTERY_REQUIRED -> listOf(chargeDockUiModel)
                CardStatusAnimation.PROBE_BATTERY_REQUIRED -> listOf(chargeProbeUiModel)
                CardStatusAnimation.DOCK_BATTERY_CAN_COOK -> listOf(chargeDockUiModel, model)
                CardStatusAnimation.PROBE_BATTERY_CAN_COOK -> listOf(chargeProbeUiModel, model)
                CardStatusAnimation.COOK_LOW_BATTERY -> listOf(lowBatteryUiModel, model)
                CardStatusAnimation.REPEATER_DISCONNECTED -> listOf(
                    model,
                    repeaterDisconnectedUiModel
                )
                CardStatusAnimation.PROBE_DISCONNECTED -> listOf(model, probeDisconnectedUiModel)
                CardStatusAnimation.NO_ANIMATION -> listOf(model)
                else -> listOf(model)
            }

            val applianceStatusTv = binding.frontView.applianceStatusTv

            // A loop is started only when none is running, or when a finished one-time switch is
            // rebound with another animated status. Rebinding mid-loop just swaps statuses, and
            // the next fade picks up the new list.
            if (uiModel.cardStatusAnimation != CardStatusAnimation.NO_ANIMATION) {
                if (!lowBatteryAnimating || (oneTimeAnimation && uiModel.cardStatusAnimation != statusAnimation)) {
                    lowBatteryAnimating = true
                    oneTimeAnimation = false
                    statusAnimation = uiModel.cardStatusAnimation
                    applianceStatusTv.clearAnimation()
                    // The first status is shown immediately. This advances statusIndex, so the
                    // first fade-out swaps to the following entry.
                    setApplianceStatus(applianceStatusTv)
                    // The two disconnected states swap once after the longer delay; every other
                    // animated state loops indefinitely.
                    if (uiModel.cardStatusAnimation != CardStatusAnimation.PROBE_DISCONNECTED &&
                        uiModel.cardStatusAnimation != CardStatusAnimation.REPEATER_DISCONNECTED
                    ) {
                        applianceStatusTv.startAnimation(fadeOutAnim)
                    } else {
                        applianceStatusTv.startAnimation(deviceDisconnectedAnimation)
                    }
                }
            } else {
                // Clearing the flag stops the pending end listeners from chaining further fades.
                if (lowBatteryAnimating) {
                    lowBatteryAnimating = false
                    applianceStatusTv.clearAnimation()
                }
                // Here statuses is [model]. With statusIndex at 1, getStatusUiModel resets it to 0
                // and returns model.
                setApplianceStatus(applianceStatusTv)
            }

            if (isLastItem) {
                // A copy is bound, so the margin change does not touch the model held in
                // applianceUiModel.
                binding.uiModel = uiModel.copy(
                    marginBottom = context.resources.getDimensionPixelOffset(R.dimen.thermometer_appliance_card_last_item_bottom_margin)
                )
            } else {
                binding.uiModel = uiModel
            }
            binding.clickHandler = applianceClickListener
            binding.executePendingBindings()
        }

        fun setApplianceStatus(statusTv: TextView) {
            val (image, text, endImage) = getStatusUiModel()
            // The end drawable is set as the end compound drawable; 0 leaves the top and bottom
            // empty.
            statusTv.setCompoundDrawablesRelativeWithIntrinsicBounds(image, 0, endImage, 0)
            statusTv.text = text
        }

        private fun getStatusUiModel(): CardStatusUiModel {
            // The index is checked before reading because a rebind can shrink the list. For
            // example, index 2 with a new two-entry list resets to 0 and returns the first entry.
            if (statusIndex >= statuses.size) {
                statusIndex = 0
            }

            return statuses[statusIndex++]
        }
    }
}
