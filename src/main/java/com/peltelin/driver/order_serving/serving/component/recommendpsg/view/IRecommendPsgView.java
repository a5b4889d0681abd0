/*
 * The view side of the recommended-passenger card. It receives its presenter, a visibility value
 * and the server's recommendation data to display.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.view;

import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse;
import com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter.RecommendPsgPresenter;

/** The view of the recommended-passenger card. */
public interface IRecommendPsgView {
    void setPresenter(RecommendPsgPresenter presenter);

    void setViewVisible(int visibility);

    void setRecommendInfo(RecommendPsgResponse.Data data);
}
