/*
 * Starts the bank card requests for the card screens and routes each reply to a subscriber class
 * that calls the view. The card list, bind, delete and default calls go to BankCardRepository,
 * while the phone code goes through LoginRepository. Each call serialises its input to JSON where
 * a body is needed, composes MainSchedulers.ioMain, and adds the subscriber returned by
 * subscribeWith to the inherited subscriptions. The subscribers read the log tag through getTag.
 */
package app.presenter;

import com.milavia.store.model.bean.bank.BindBankCardRequestBean;
import com.milavia.store.model.bean.login.PhoneLoginGetCodeRequestBean;

import java.util.HashMap;
import java.util.Map;

import app.config.Constants;
import app.model.BankCardRepository;
import app.model.LoginRepository;
import app.scheduler.MainSchedulers;
import app.util.SpUtils;
import base.BasePresenter;
import contracts.BankCardContract;
import contracts.LoginContract;
import json.JsonUtil;
import okhttp3.RequestBody;

/**
 * Presenter for the bank cards. The screens handle the results under these callbacks: the code
 * sent in onCardCodeSent and a bound card in onCardBound (AddBankCardActivity),
 * a deleted or default card in onCardsChanged (BankCardManageActivity).
 */
public class BankCardPresenter extends BasePresenter<BankCardContract.BankCardView>
        implements BankCardContract.BankCardPresenter {

    public final String tag = BankCardPresenter.class.getSimpleName();
    public BankCardContract.BankCardModel model;
    /**
     * The code for the card's phone is the one the login sends.
     */
    public LoginContract.LoginModel codeModel;

    /**
     * Both models are created here, so each presenter holds its own repositories, and their base
     * URL is the one current at construction.
     */
    public BankCardPresenter() {
        this.model = new BankCardRepository();
        this.codeModel = new LoginRepository();
    }

    public static String getTag(BankCardPresenter presenter) {
        return presenter.tag;
    }

    public void loadBankCards(String userId, boolean showDialog) {
        subscriptions.add(model.queryBankCards(userId).compose(MainSchedulers.ioMain())
                .subscribeWith(new BankCardListSubscriber(this, context, showDialog)));
    }

    @Override
    public void requestPhoneCode(PhoneLoginGetCodeRequestBean bean) {
        // The bean is the same request type the phone login uses, posted to app/login/sendCode.
        subscriptions.add(codeModel.sendPhoneCode(RequestBody.create(Constants.JSON_MEDIA_TYPE,
                JsonUtil.toJson(bean))).compose(MainSchedulers.ioMain())
                .subscribeWith(new BankCardCodeSubscriber(this, context)));
    }

    @Override
    public void bindBankCard(BindBankCardRequestBean bean) {
        subscriptions.add(model.bindCard(RequestBody.create(Constants.JSON_MEDIA_TYPE,
                JsonUtil.toJson(bean))).compose(MainSchedulers.ioMain())
                .subscribeWith(new BankCardBindSubscriber(this, context)));
    }

    @Override
    public void unbindBankCard(String bankCardId) {
        subscriptions.add(model.deleteBankCard(bankCardId).compose(MainSchedulers.ioMain())
                .subscribeWith(new BankCardChangeSubscriber(this, context)));
    }

    @Override
    public void setDefaultCard(String cardNo, boolean isSelected) {
        // For setDefaultCard(cardNo, true), the body becomes a JSON object with tenantId set to
        // what SpUtils returns for USER_ID, yhkh set to cardNo and isDefault set to true; unlike
        // the other calls, it is built from a map rather than a bean.
        Map<String, Object> body = new HashMap<>();
        body.put("tenantId", SpUtils.getValue("USER_ID", ""));
        body.put("yhkh", cardNo);
        body.put("isDefault", isSelected);
        subscriptions.add(model.setDefaultCard(RequestBody.create(Constants.JSON_MEDIA_TYPE,
                JsonUtil.toJson(body))).compose(MainSchedulers.ioMain())
                .subscribeWith(new BankCardChangeSubscriber(this, context)));
    }
}
