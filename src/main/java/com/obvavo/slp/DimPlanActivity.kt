/*
 * Fetches the current customer's plans through Api.getDimPlans when the screen is created, keeps
 * the returned list and shows it in a ListView via DimPlanListAdapter.
 */
package com.obvavo.slp

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.obvavo.slp.common.Common
import com.obvavo.slp.model.DimPlan
import com.obvavo.slp.network.Api
import com.obvavo.slp.widget.TitleBar

class DimPlanActivity: AppCompatActivity() {

    /**
     * Null until a load succeeds.
     */
    private var plans :ArrayList<DimPlan>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dim_plan)
        initView()
        // The stored customer id must be non-null and numeric, or the !! or toInt call throws
        // before any load starts.
        loadPlans(Common.getInstance().userInfo.customerId!!.toInt())
    }

    private fun initView(){
        this.findViewById<TitleBar>(R.id.title_bar)
            .setTitle("灯杆列表")
        this.findViewById<TitleBar>(R.id.title_bar).addBackButton {

        }
        this.findViewById<TitleBar>(R.id.title_bar).addRightButton(R.drawable.btn_add_selector, 30, 30).setOnClickListener() {

        }
    }


    private fun loadPlans(customerId:Int){
        Api.getDimPlans(customerId) { success, message, data ->
            if (success){
                plans = data
                findViewById<android.widget.ListView>(R.id.dim_plan_list_view).adapter = DimPlanListAdapter(this, data)
            }
        }
    }
}
