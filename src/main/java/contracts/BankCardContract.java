package contracts;

import com.milavia.store.model.bean.bank.BankCardManagerResponseBean;
import com.milavia.store.model.bean.bank.BindBankCardRequestBean;
import com.milavia.store.model.bean.login.PhoneLoginGetCodeRequestBean;

import java.util.List;

import io.reactivex.Observable;
import base.BaseView;
import result.BindResultEvent;
import okhttp3.RequestBody;

/**
 * Groups the view, model and presenter interfaces for bank cards. Model calls return rx
 * Observables whose results reach the view callbacks.
 */
public interface BankCardContract {
    interface BankCardView extends BaseView {
        void showBankCards(List<BankCardManagerResponseBean> list);

        void onCardChanged(BindResultEvent event);

        void onBindCardSuccess(BindResultEvent event);

        void onPhoneCodeSent(BindResultEvent event);
    }

    interface BankCardModel {
        Observable<List<BankCardManagerResponseBean>> queryBankCards(String userId);

        Observable<BindResultEvent> bindCard(RequestBody requestBody);

        /**
         * Deletion takes the card id as a plain string rather than a request body.
         */
        Observable<BindResultEvent> deleteBankCard(String bankCardId);

        Observable<BindResultEvent> setDefaultCard(RequestBody requestBody);
    }

    interface BankCardPresenter {
        void bindBankCard(BindBankCardRequestBean request);

        void requestPhoneCode(PhoneLoginGetCodeRequestBean request);

        void unbindBankCard(String bankCardId);

        /**
         * The presenter takes a card number and flag, while the model takes a prepared
         * RequestBody.
         */
        void setDefaultCard(String cardNo, boolean isSelected);
    }
}
