/*
 * Screen for entering a painting's details before filing it. On start it fetches two
 * classification lists (type 1 for painting types, type 2 for frame types) and builds a picker
 * from each. When an "id" extra is present, it loads the existing filing and fills and locks most
 * fields. Artist and holder come back from child screens under request codes 20 and 30. Submitting
 * runs the field checks in order, then verifies the SMS code; checkCodeResponse then either opens
 * image entry for the existing id or posts a new work and opens image entry with the id the server
 * returns.
 */
package com.ixvera.paintingandcalligraphy.ui.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.utils.InputCheckUtil;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.LoginRequestApi;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;
import com.ixvera.paintingandcalligraphy.base.manager.AccountManger;
import com.ixvera.paintingandcalligraphy.base.utils.DoubleUtils;
import com.ixvera.paintingandcalligraphy.common.Goto;
import com.ixvera.paintingandcalligraphy.dialog.SelectWorkTypePop;
import com.ixvera.paintingandcalligraphy.login.bean.CodeResponse;
import com.ixvera.paintingandcalligraphy.login.presenter.CodePresenter;
import com.ixvera.paintingandcalligraphy.login.presenter.ICodeView;
import com.ixvera.paintingandcalligraphy.ui.crop.bean.WorkInfoBean;
import com.ixvera.paintingandcalligraphy.ui.home.model.FilingBeforeBean;
import com.ixvera.paintingandcalligraphy.ui.home.model.HoldUserBean;
import com.ixvera.paintingandcalligraphy.ui.home.model.HomeRecommendArtistBean;
import com.ixvera.paintingandcalligraphy.ui.home.model.WorkTypeBean;
import com.ixvera.paintingandcalligraphy.ui.mine.model.SuccessBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Implements ICodeView so CodePresenter can report back through getCodeResponse, after a code is
 * requested, and checkCodeResponse, after a code is verified.
 */
public class EntryPaintingActivity extends BaseActivity implements ICodeView {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_status_bar)
    RelativeLayout rlStatusBar;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_select_artist)
    TextView tvSelectArtist;
    @BindView(R.id.et_width)
    EditText etWidth;
    @BindView(R.id.et_length)
    EditText etLength;
    @BindView(R.id.tv_painting_type)
    TextView tvPaintingType;
    @BindView(R.id.tv_frame_type)
    TextView tvFrameType;
    @BindView(R.id.tv_select_filing_name)
    TextView tvSelectFilingName;
    @BindView(R.id.tv_select_hold_name)
    TextView tvSelectHoldName;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_login_get_code)
    TextView tvLoginGetCode;
    @BindView(R.id.ll_filing_phone)
    LinearLayout llFilingPhone;

    /**
     * 详情id
     **/
    private String id;
    /**
     * Copied into the WorkInfoBean only when non-empty, so a missing extra leaves that bean field
     * untouched.
     */
    private String mFilingId;
    /**
     * 页面操作类型
     */
    private String mOptionType;
    /**
     * Empty until a picker choice or the loaded filing sets it; the submit check treats empty as
     * "not selected".
     */
    private String mPaintingTypeId = "";
    private String mFrameTypeId = "";
    /**
     * Stays null until the type-1 request succeeds, and each later success replaces it; the click
     * handler uses null to decide whether to fetch again.
     */
    private SelectWorkTypePop mSelectWorkTypePop;
    private SelectWorkTypePop mSelectWorkTypePop2;

    /**
     * Created only in checkCodeResponse. addWork's success callback writes the new craftsId into
     * it, so addWork must not run before that callback.
     */
    private WorkInfoBean mWorkInfoBean;
    /**
     * 请求验证码接口
     **/
    private CodePresenter mCodePresenter;
    /**
     * Set either from the artist picker's result or as a placeholder built from the loaded filing;
     * submit requires it to be non-null.
     */
    private HomeRecommendArtistBean.DataBean.RecordsBean mSelectArtist;
    private HoldUserBean.DataBean mSelectHoldUser;

    @Override
    protected void getIntentData(Intent intent) {
        // An absent extra yields null, which the later isEmpty checks treat as a new entry rather
        // than an edit.
        id = intent.getStringExtra("id");
        mFilingId = intent.getStringExtra("filingId");
        mOptionType = intent.getStringExtra("optionType");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_enter_patinting;
    }

    @Override
    protected void initViewsAndEvents() {
        centerTitle.setText("文字录入");
        StatusBarUtils.setStatusBarColor(this, Color.WHITE, true);
        mCodePresenter = new CodePresenter(this);
        // The two requests run independently and may finish in either order; each builds only its
        // own picker.
        getWorkType(1);
        getWorkType(2);
        // The filing name always shows the logged-in user's real name and is never taken from the
        // loaded filing.
        tvSelectFilingName.setText(AccountManger.getInstance().getUserInfo().realname);
        // With an id the fields are filled asynchronously by getFilingInfo, while this branch
        // locks them at once. Price and code stay editable, because those are still entered before
        // resubmitting.
        if (!StringUtils.isEmpty(id)) {
            getFilingInfo();
            //备案后，不能再修改信息
            etName.setFocusable(false);
            etWidth.setFocusable(false);
            etLength.setFocusable(false);
            etPhone.setFocusable(false);
            tvFrameType.setClickable(false);
            tvPaintingType.setClickable(false);
            tvSelectArtist.setClickable(false);
            tvSelectHoldName.setClickable(false);
        }
    }


    @Override
    protected void initOtherView() {
        RelativeLayout relativeLayout = findViewById(R.id.rl_status_bar);
        if (relativeLayout != null)
            StatusBarUtils.setTitleBarPaddingNoBar(this, relativeLayout);
    }

    @OnClick({R.id.img_back, R.id.tv_login_get_code, R.id.tv_next, R.id.tv_painting_type, R.id.tv_select_hold_name, R.id.tv_frame_type, R.id.tv_select_artist})
    public void onClick(View view) {
        // Runs for every handled view, so a tap on any of these controls first dismisses the
        // keyboard.
        hideSoftInput(view);
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_painting_type: {
                // If the list has not arrived or its request failed, the tap only starts a new
                // fetch, and no picker opens until the user taps again after the list arrives.
                if (mSelectWorkTypePop == null) {
                    getWorkType(1);
                } else {
                    mSelectWorkTypePop.showPopupWindow();
                }
                break;
            }
            case R.id.tv_frame_type: {
                if (mSelectWorkTypePop2 == null) {
                    getWorkType(2);
                } else {
                    mSelectWorkTypePop2.showPopupWindow();
                }
                break;
            }
            case R.id.tv_select_artist:
                hideSoftInput(tvSelectArtist);
                Intent intent = new Intent(mActivity, SelectArtistActivity.class);
                // Code 20 is matched in onActivityResult to read the chosen artist.
                startActivityForResult(intent, 20);
                break;
            case R.id.tv_select_hold_name:
                intent = new Intent(mActivity, SelectHoldActivity.class);
                // Code 30 is matched in onActivityResult to read the chosen holder.
                startActivityForResult(intent, 30);
                break;
            // Checks stop at the first missing or invalid field, show its message and return, so
            // only one problem is reported per tap.
            case R.id.tv_next:
                if (StringUtils.isEmpty(etName.getText().toString().trim())) {
                    toast("请输入题款名称");
                    return;
                }
                if (mSelectArtist == null) {
                    toast("请选择艺术家姓名");
                    return;
                }
                if (StringUtils.isEmpty(etWidth.getText().toString().trim())) {
                    toast("请输入宽度");
                    return;
                }
                if (StringUtils.isEmpty(etLength.getText().toString().trim())) {
                    toast("请输入长度");
                    return;
                }
                if (StringUtils.isEmpty(mPaintingTypeId)) {
                    toast("请选择字画类型");
                    return;
                }
                if (StringUtils.isEmpty(mFrameTypeId)) {
                    toast("请选择画幅类型");
                    return;
                }

                if (mSelectHoldUser == null) {
                    toast("请选择持有人");
                    return;
                }
                if (StringUtils.isEmpty(etPrice.getText().toString().trim())) {
                    toast("请输入委托价格");
                    return;
                }
                // Rejects text that is no plain decimal (a lone "." or a sign), then zero amounts by
                // numeric value, not by text. For example, "0.00" is refused and "0.01" is accepted.
                if (!etPrice.getText().toString().trim().matches("\\d+\\.?\\d*|\\.\\d+")
                        || BigDecimal.ZERO.compareTo(new BigDecimal(etPrice.getText().toString().trim())) >= 0) {
                    toast("请输入正确的委托价格");
                    return;
                }
                if (StringUtils.isEmpty(etPhone.getText().toString().trim())) {
                    toast("请输入备案手机号");
                    return;
                }
                if (!InputCheckUtil.checkPhoneNum(etPhone.getText().toString().trim())) {
                    toast("请输入正确的备案手机号");
                    return;
                }
                if (StringUtils.isEmpty(edtCode.getText().toString().trim())) {
                    toast("请输入验证码");
                    return;
                }
                // Only the minimum length is enforced, so a code longer than six characters passes
                // here and is left to server verification.
                if (edtCode.getText().toString().trim().length() < 6) {
                    toast("请输入完整的验证码");
                    return;
                }
                // Submission goes no further here; the rest happens in checkCodeResponse once the
                // code is verified.
                mCodePresenter.checkCode(etPhone.getText().toString().trim(), edtCode.getText().toString().trim(), "verifyPhone");
                break;
            case R.id.tv_login_get_code:
                // Ignores rapid repeat taps, so a quick double tap does not request two codes.
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                if (StringUtils.isEmpty(etPhone.getText().toString().trim())) {
                    toast("请输入备案手机号");
                    return;
                }
                if (!InputCheckUtil.checkPhoneNum(etPhone.getText().toString().trim())) {
                    toast("请输入正确的备案手机号");
                    return;
                }
                // Uses the same "verifyPhone" scene as checkCode at submit, so the code requested
                // here is the one checked there.
                mCodePresenter.codeRequest(etPhone.getText().toString().trim(), "verifyPhone");

                break;
        }
    }

    /**
     * Posts the form as a new work. The non-null artist and holder it reads are guaranteed by the
     * submit checks, and mWorkInfoBean by checkCodeResponse, its only caller.
     */
    private void addWork() {
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/crafts/step1"))
                .addParam("artistId", mSelectArtist.getUserId())
                .addParam("artistName", mSelectArtist.getArtistName())
                .addParam("coreLong", etLength.getText().toString().trim())
                .addParam("coreWide", etWidth.getText().toString().trim())
                .addParam("type", mPaintingTypeId)
                .addParam("drawType", mFrameTypeId)
                .addParam("holdName", mSelectHoldUser.getRealname())
                .addParam("holdId", mSelectHoldUser.getId())
                .addParam("mobile", etPhone.getText().toString().trim())
                .addParam("price", etPrice.getText().toString().trim())
                .addParam("title", etName.getText().toString().trim())
                .setLoading(true).build()
                .postAsync(new ICallback<SuccessBean>() {
                    @Override
                    public void onSuccess(SuccessBean data) {
                        // The returned id becomes the craftsId. The bean is saved a second time so
                        // the stored copy now carries it; the first save in checkCodeResponse had
                        // none.
                        mWorkInfoBean.setCraftsId(data.getData());
                        WorkInfoBean.saveWorkInfo(mActivity, mWorkInfoBean);
                        // The false flag marks a newly created work, unlike the true flag passed
                        // for an existing id in checkCodeResponse.
                        Goto.goImageEntry(mActivity, data.getData(),false);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }

    /**
     * 获取字画类型和画幅类型
     */
    private void getWorkType(int type) {
        // The type value both selects the list on the server and, in the callback, selects which
        // picker and which id field to fill.
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/crafts/getClassify"))
                .addParam("type", type)
                .build().getAsync(new ICallback<WorkTypeBean>() {
            @Override
            public void onSuccess(WorkTypeBean data) {
                List<WorkTypeBean.DataBean> list = data.getData();
                // Any type other than 1 is handled as the frame-type list.
                if (type == 1) {
                    mSelectWorkTypePop = new SelectWorkTypePop(mActivity, "请选择字画类型", list, new SelectWorkTypePop.OnSelectListener() {
                        @Override
                        public void select(WorkTypeBean.DataBean selectBean) {
                            // The chosen item's id is what submit checks and addWork sends; the
                            // title is only shown on screen.
                            mPaintingTypeId = selectBean.getId();
                            tvPaintingType.setText(selectBean.getTitle());
                        }
                    });
                } else {
                    mSelectWorkTypePop2 = new SelectWorkTypePop(mActivity, "请选择画幅类型", list, new SelectWorkTypePop.OnSelectListener() {
                        @Override
                        public void select(WorkTypeBean.DataBean selectBean) {
                            mFrameTypeId = selectBean.getId();
                            tvFrameType.setText(selectBean.getTitle());
                        }
                    });
                }


            }

            @Override
            public void onFail(int errorCode, String msg) {
                ToastUtils.show(mActivity, msg);
            }
        });
    }

    /**
     * 获取备案详情
     */
    private void getFilingInfo() {
        // Fetches the stored filing for the "id" extra and copies its values into the fields and
        // selection state.
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/crafts/filingBefore"))
                .addParam("id", id)
                .build().getAsync(new ICallback<FilingBeforeBean>() {
            @Override
            public void onSuccess(FilingBeforeBean data) {
                etName.setText(data.getData().getTitle());
                tvSelectArtist.setText(data.getData().getArtistName());
                tvSelectHoldName.setText(data.getData().getHoldName());
                etWidth.setText(data.getData().getCoreWide());
                etLength.setText(data.getData().getCoreLong());
                // Setting both ids directly means the type checks at submit pass without the user
                // opening either picker.
                mPaintingTypeId = data.getData().getType();
                tvPaintingType.setText(data.getData().getTypeStr());
                mFrameTypeId = data.getData().getDrawType();
                tvFrameType.setText(data.getData().getDrawStr());
                etPrice.setText(data.getData().getPrice());
                etPhone.setText(data.getData().getMobile());
                // Builds placeholder selection beans from the filing data so the artist and holder
                // null checks at submit pass in edit mode, where those pickers are locked.
                if (mSelectArtist == null) {
                    mSelectArtist = new HomeRecommendArtistBean.DataBean.RecordsBean();
                }
                mSelectArtist.setArtistName(data.getData().getArtistName());
                mSelectArtist.setUserId(data.getData().getArtistId());

                if (mSelectHoldUser == null) {
                    mSelectHoldUser = new HoldUserBean.DataBean();
                }
                // Only the name and user id are copied into the holder placeholder.
                mSelectHoldUser.setArtistName(data.getData().getHoldName());
                mSelectHoldUser.setUserId(data.getData().getUserId());

            }

            @Override
            public void onFail(int errorCode, String msg) {
                ToastUtils.show(mActivity, msg);
            }
        });
    }


    @Override
    public void getCodeResponse(CodeResponse baseResponse) {
        if (baseResponse != null) {
            showToast(baseResponse.msg);
            if (baseResponse.data != null && !StringUtils.isEmpty(baseResponse.getData())) {
                edtCode.setText(baseResponse.getData());
            }
            new TimerUtil(tvLoginGetCode).timers();
        }
    }

    @Override
    public void checkCodeResponse(BaseResponse baseBean) {
        // Builds a fresh bean on each successful check, so repeated submits do not reuse state
        // from an earlier attempt; the response body itself is not read.
        mWorkInfoBean = new WorkInfoBean();
        mWorkInfoBean.setPrice(etPrice.getText().toString().trim());
        mWorkInfoBean.setOptionType(mOptionType);
        if (!StringUtils.isEmpty(mFilingId)) {
            mWorkInfoBean.setFilingId(mFilingId);
        }
        // A non-empty id means an existing work, so no create request is made and image entry
        // opens with that id.
        if (!StringUtils.isEmpty(id)) {
            mWorkInfoBean.setCraftsId(id);
            WorkInfoBean.saveWorkInfo(mActivity, mWorkInfoBean);
            //不为空，直接跳转到录入页面
            Goto.goImageEntry(mActivity, id,true);
        } else {
            // Saved before addWork without a craftsId; addWork's success callback adds the id and
            // saves again.
            WorkInfoBean.saveWorkInfo(mActivity, mWorkInfoBean);
            addWork();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed child screen leaves the current selection and its label unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 20) {
                //选择的艺术家
                mSelectArtist = (HomeRecommendArtistBean.DataBean.RecordsBean) data.getSerializableExtra("select_artist");
                tvSelectArtist.setText(mSelectArtist.getArtistName());
            } else if (requestCode == 30) {
                //选择的持有人
                mSelectHoldUser = (HoldUserBean.DataBean) data.getSerializableExtra("select_hold_user");
                // The label shows the holder's real name, which is also the name addWork sends as
                // holdName.
                tvSelectHoldName.setText(mSelectHoldUser.getRealname());
            }
        }
    }
}
