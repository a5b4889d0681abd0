/*
 * Shows one city's name in a list row. On tap, it returns that city to the caller of the hosting
 * Activity as the "result_city_data" extra with RESULT_OK, then finishes the Activity.
 */
package yk

import android.app.Activity
import android.content.Intent
import android.view.View
import ek.CityItemBinding
import wk.CityItem

class CityViewHolder(private val binding: CityItemBinding) : ItemHolder(binding.root) {
    override fun bind(item: ItemHolder.ItemWrapper?, position: Int) {
        // A missing item, or one that is not a CityItem, yields null text and a null extra rather
        // than a crash.
        val data = item?.data as? CityItem
        binding.textView.text = data?.city?.getCityName()
        binding.root.setOnClickListener {
            onItemClick(this, data, it)
        }
    }

    companion object {
        private fun onItemClick(holder: CityViewHolder, data: CityItem?, view: View) {
            val context = holder.binding.root.context
            // Clicks do nothing when the row's context is not an Activity.
            val activity = context as? Activity;
            activity?.let {
                val intent = Intent()
                intent.putExtra("result_city_data", data?.city)
                it.setResult(Activity.RESULT_OK, intent)
                it.finish()
            }
        }
    }
}
