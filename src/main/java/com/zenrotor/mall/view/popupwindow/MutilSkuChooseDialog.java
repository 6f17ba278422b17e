/*
 * A bottom popup where the user picks a product spec and a quantity, then either adds the item to
 * the shopping cart or moves on to order confirmation. The constructor turns the ChooseSpeceBean's
 * goods list into Sku objects, each pairing the spec titles with that goods entry's spec values.
 * onCreate binds the views and wires the quantity and confirm controls. It hands the Sku list to
 * the SkuSelectScrollView when the first Sku has attributes, and that view's callbacks keep
 * selectedSku, price, stock and the quantity buttons in step. The confirm button reads the
 * quantity field into buyCount and routes by the bean's type to addShoppingCat or commitOrder,
 * each of which checks stock against buyCount first.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.entity.ChooseSpeceBean;
import com.zenrotor.mall.module.main.entity.ShoppingCartBean;
import com.zenrotor.mall.module.main.entity.SpeceSkuBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.DisplayUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.baiqiujie.baiqiujie.MyUtils.DoubleArith;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.order.ConfirmOrderActivity;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BottomPopupView;
import com.lzy.okgo.model.Response;
import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;
import com.wuhenzhizao.sku.view.OnSkuListener;
import com.wuhenzhizao.sku.view.SkuSelectScrollView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MutilSkuChooseDialog extends BottomPopupView {
    TextView gwcppPrice;
    TextView gwcppXuanze;
    TextView gwcppAdd;
    TextView gwcppDelete;
    ImageView gwcppGoback;
    Button gwcppBtn;
    ImageView gwcppImg;
    EditText gwcppEdt;

    /**
     * Quantity to buy; starts at 1, and each button handler re-reads it from gwcppEdt, so the text
     * field holds the real value and manual edits are picked up.
     */
    int buyCount = 1;
    LinearLayout gwcppBc;
    TextView tvInventory, tvActivityDetails;
    private Context context;
    /**
     * Must be non-null by the time the popup is created: onCreate and both purchase paths
     * dereference it without a check.
     */
    private ChooseSpeceBean chooseSpeceBean;
    SkuSelectScrollView scrollSkuList;
    RelativeLayout gwcppRl1;
    RelativeLayout gwcppWywy;
    /**
     * One Sku per goods entry, built in the constructor before any view exists; it stays empty
     * when the bean, its spec data or its goods list is null or empty.
     */
    private List<Sku> skuList = new ArrayList<>();
    //规格选择
    private Sku selectedSku ;
    /**
     * True when the product has no spec attributes; then the first goods entry is bought directly
     * and no spec selection is required. It also stays true when skuList is empty.
     */
    private boolean singleSku = true;

    /**
     * Builds skuList right away, so singleSku is settled before onCreate reads it; no view is
     * bound yet at this point.
     */
    public MutilSkuChooseDialog(Context context, ChooseSpeceBean chooseSpeceBean) {
        super(context);
        this.context = context;
        this.chooseSpeceBean = chooseSpeceBean;
        buildSkuData();
    }

    /**
     * Maps each goods entry to a Sku. Spec N of an entry becomes an attribute titled by the Nth
     * entry of specList, but only when the value is non-empty and the list has that many titles.
     * For example, spec1 Red with a one-title list gives one attribute, and spec2 is dropped even
     * if it is set.
     */
    private void buildSkuData() {
        if (chooseSpeceBean != null) {
            SpeceSkuBean spaceSkuBean = chooseSpeceBean.getSpaceSkuBean();
            if (spaceSkuBean != null && spaceSkuBean.getGoodsList() != null && spaceSkuBean.getGoodsList().size() > 0) {
                for (SpeceSkuBean.GoodsListBean goodsListBean : spaceSkuBean.getGoodsList()) {
                    Sku skuBean = new Sku();
                    skuBean.setGoodsId(goodsListBean.getGoodsId());
                    skuBean.setMainGoodsId(goodsListBean.getMainGoodsId());
                    skuBean.setInventory(goodsListBean.getInventory());
                    skuBean.setPrice(goodsListBean.getPrice());
                    List<SkuAttribute> attrs = new ArrayList<>();
                    if (!TextUtils.isEmpty(goodsListBean.getSpec1()) && spaceSkuBean.getSpecList() != null && spaceSkuBean.getSpecList().size() >0) {
                        attrs.add(new SkuAttribute(spaceSkuBean.getSpecList().get(0).getTitle(), goodsListBean.getSpec1()));
                    }
                    if (!TextUtils.isEmpty(goodsListBean.getSpec2()) && spaceSkuBean.getSpecList() != null && spaceSkuBean.getSpecList().size() > 1) {
                        attrs.add(new SkuAttribute(spaceSkuBean.getSpecList().get(1).getTitle(), goodsListBean.getSpec2()));
                    }
                    if (!TextUtils.isEmpty(goodsListBean.getSpec3()) && spaceSkuBean.getSpecList() != null && spaceSkuBean.getSpecList().size() > 2) {
                        attrs.add(new SkuAttribute(spaceSkuBean.getSpecList().get(2).getTitle(), goodsListBean.getSpec3()));
                    }
                    skuBean.setAttr(attrs);
                    skuList.add(skuBean);
                }
                // Only the first Sku decides single versus multi spec: if it has no attributes,
                // singleSku stays true even when later entries carry attributes.
                singleSku =skuList.get(0).getAttr().size() >0? false:true;
            }
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Fills the view fields; every listener below depends on this running first.
        ButterKnife.bind(this);
        // Touching the container makes it take focus, which pulls focus out of gwcppEdt so that
        // its focus listener hides the keyboard; returning false lets the touch go on to the
        // children.
        gwcppBc.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gwcppBc.setFocusable(true);
                gwcppBc.setFocusableInTouchMode(true);
                gwcppBc.requestFocus();
                return false;
            }
        });
        // Hides the soft keyboard whenever the quantity field loses focus.
        gwcppEdt.setOnFocusChangeListener((view, b) -> {
            if (!b) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindowToken(), 0);
            }
        });
        gwcppGoback.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        gwcppAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(gwcppEdt.getText().toString())) {
                    buyCount = Integer.parseInt(gwcppEdt.getText().toString());
                    // Caps the quantity at 999: from 998 a click gives 999, while a click at 999
                    // shows a toast and disables the add button instead.
                    if (buyCount < 999) {
                        buyCount++;
                        gwcppEdt.setText(String.valueOf(buyCount));
                        // Moves the cursor after the last digit once the text has been replaced.
                        gwcppEdt.setSelection(gwcppEdt.getText().toString().length());
                        gwcppAdd.setEnabled(true);
                        if (buyCount > 1) {
                            gwcppDelete.setEnabled(true);
                        } else {
                            gwcppDelete.setEnabled(false);
                        }
                    } else {
                        ToastUtils.showShortToast(getContext(), "商品最多不能超过999件");
                        gwcppAdd.setEnabled(false);
                    }
                }
            }
        });
        gwcppDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(gwcppEdt.getText().toString())) {
                    buyCount = Integer.parseInt(gwcppEdt.getText().toString());
                    // Decrements only within 2..999, so the count never drops below 1. For
                    // example, 2 becomes 1, while 1 shows a toast. Add is re-enabled because the
                    // count is now under the cap.
                    if (buyCount > 1 && buyCount < 1000) {
                        buyCount--;
                        gwcppAdd.setEnabled(true);
                        gwcppEdt.setText(String.valueOf(buyCount));
                        gwcppEdt.setSelection(gwcppEdt.getText().toString().length());
                    } else {
                        ToastUtils.showShortToast(context, "数量不能再少了");
                    }
                }
            }
        });
        gwcppBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty quantity does nothing, and a count below 1 shows a toast; both stop
                // before any cart or order step.
                if (TextUtils.isEmpty(gwcppEdt.getText().toString())) {
                    return;
                }
                buyCount = Integer.parseInt(gwcppEdt.getText().toString());
                if (buyCount < 1) {
                    ToastUtils.showShortToast(context, "数量不能再少了");
                    return;
                }
                //0-确认购买，1-加入购物车
                if (chooseSpeceBean.getType() == 1) {
                    addShoppingCat();
                } else {
                    commitOrder();
                }
            }
        });
        // Shows the product-level price and total stock until a full spec combination is picked;
        // onSkuSelected then overwrites both.
        gwcppPrice.setText("¥" + chooseSpeceBean.getPrice());
        //库存
        tvInventory.setText("库存: " + chooseSpeceBean.getTotalInventory());
        //活动
        if (TextUtils.isEmpty(chooseSpeceBean.getSpaceSkuBean().getActivityList())) {
            // The activity line is hidden when the activity text is empty and otherwise shows that
            // text.
            tvActivityDetails.setVisibility(View.GONE);
        } else {
            tvActivityDetails.setText("当前商品可参与" + chooseSpeceBean.getSpaceSkuBean().getActivityList());
            tvActivityDetails.setVisibility(View.VISIBLE);
        }
        // Uses the same placeholder drawable while loading and when loading fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.shape_ic_place_holder)
                .error(R.drawable.shape_ic_place_holder);
        Glide.with(getContext())
                .load(chooseSpeceBean.getGoodsImg())
                .apply(options)
                .into(gwcppImg);
        // The multi-spec path uses the same first-Sku attribute test as singleSku, so the two
        // always agree.
        if(skuList != null && skuList.size() > 0 && skuList.get(0).getAttr() != null && skuList.get(0).getAttr().size() > 0){
            //多规格
            scrollSkuList.setVisibility(View.VISIBLE);
            gwcppXuanze.setVisibility(View.VISIBLE);
            scrollSkuList.setSkuList(skuList);
            // With nothing selected yet, selectedSku is null, so add, minus and the quantity field
            // all stay disabled until a full combination is chosen.
            updateQuantityOperator(0);
            scrollSkuList.setListener(new OnSkuListener() {
                @Override
                public void onUnselected(SkuAttribute unselectedAttr) {
                    // Clearing a value drops the chosen Sku, so updateQuantityOperator disables
                    // the quantity controls again, and the hint names the first attribute still
                    // missing.
                    selectedSku = null;
                    String mSelectAttrName = scrollSkuList.getFirstUnelectedAttributeName();
                    gwcppXuanze.setText("请选择：" + mSelectAttrName);
                    updateQuantityOperator(buyCount);
                }

                @Override
                public void onSelect(SkuAttribute lastSelectedAttr) {
                    // A partial selection only refreshes the hint; selectedSku keeps whatever it
                    // held.
                    String mSelectAttrName = scrollSkuList.getFirstUnelectedAttributeName();
                    gwcppXuanze.setText("请选择：" + mSelectAttrName);
                }

                @Override
                public void onSkuSelected(Sku sku) {
                    selectedSku = sku;
                    List<SkuAttribute> list = selectedSku.getAttr();
                    StringBuilder skuBuilder = new StringBuilder();
                    for (int i = 0; i < list.size(); i++) {
                        if (i != 0) {
                            skuBuilder.append("　");
                        }
                        skuBuilder.append("\"").append(list.get(i).getValue()).append("\"");
                    }
                    //更新加减按钮状态
                    updateQuantityOperator(buyCount);
                    // Price and stock now come from the chosen Sku rather than from the product
                    // totals.
                    gwcppBtn.setEnabled(true);
                    gwcppPrice.setText("¥"+selectedSku.getPrice());
                    gwcppXuanze.setText("已选:" +skuBuilder.toString());
                    tvInventory.setText("库存: "+selectedSku.getInventory());
                }
            });
        }else {
            //单规格
            gwcppXuanze.setVisibility(View.GONE);
            scrollSkuList.setVisibility(View.GONE);
        }
    }

    /**
     * 加入购物车
     */
    private void addShoppingCat() {
        // Resolves the goods ids, the price and the stock check for the purchase, then posts the
        // cart request with buyCount as a string.
        String goodsId;
        String mainGoodsId;
        String currentPrice ;
        // Single spec: the first goods entry is used directly, and its own stock must cover
        // buyCount. For example, stock 3 with buyCount 5 stops here.
        if (singleSku) {
            if (skuList.isEmpty()) {
                ToastUtils.showShortToast(context, "商品库存不足，请重新选择规格");
                return;
            }
            goodsId = chooseSpeceBean.getSpaceSkuBean().getGoodsList().get(0).getGoodsId();
            mainGoodsId = chooseSpeceBean.getSpaceSkuBean().getGoodsList().get(0).getMainGoodsId();;
            currentPrice = String.valueOf(chooseSpeceBean.getSpaceSkuBean().getGoodsList().get(0).getPrice());
            if(chooseSpeceBean.getSpaceSkuBean().getGoodsList().get(0).getInventory() < buyCount) {
                //商品库存不足
                ToastUtils.showShortToast(context, "商品库存不足，请重新选择规格");
                return;
            }
        }else {
            if (selectedSku == null) {
                ToastUtils.showShortToast(context, "请选择商品规格");
                return;
            }
            // Multi spec: a combination must be chosen, and its stock must be non-negative and
            // cover buyCount.
            if (selectedSku.getInventory() < 0 || buyCount > selectedSku.getInventory()) {
                //商品库存不足
                ToastUtils.showShortToast(context, "商品库存不足，请重新选择规格");
                return;
            }
            goodsId = selectedSku.getGoodsId();
            mainGoodsId = selectedSku.getMainGoodsId();
            currentPrice = String.valueOf(selectedSku.getPrice());
        }
        // The member id comes from BQJSPUtils. The dialog closes only when the response body has
        // code 0 and status 200; otherwise it stays open and shows a failure toast.
        ModuleMainApiManager.addShoppingCart(BQJSPUtils.getMemberId(context),
                goodsId, mainGoodsId, currentPrice, String.valueOf(buyCount), new DialogCallback<BQJResponse<String>>(context) {
                    @Override
                    public void onSuccess(Response<BQJResponse<String>> response) {
                        if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                            ToastUtils.showShortToast(MutilSkuChooseDialog.this.context, "在售商品加购成功");
                            MutilSkuChooseDialog.this.dismiss();
                        } else {
                            ToastUtils.showShortToast(MutilSkuChooseDialog.this.context, "加入购物车失败");
                        }
                    }
                });
    }

    /**
     * 确认下单
     */
    private void commitOrder() {
        // Builds a one-item order list from the same goods data that addShoppingCat uses and opens
        // ConfirmOrderActivity with it; nothing is sent to the server from here.
        String goodsId;
        String mainGoodsId;
        Double price;
        String goodsName = chooseSpeceBean.getGoodsName();
        String specTitle = "";
        int currentQuantity = 0;
        if (singleSku) {
            if (skuList.isEmpty()) {
                ToastUtils.showShortToast(context, "商品库存不足，请重新选择规格");
                return;
            }
            goodsId = chooseSpeceBean.getSpaceSkuBean().getGoodsList().get(0).getGoodsId();
            mainGoodsId = chooseSpeceBean.getSpaceSkuBean().getGoodsList().get(0).getMainGoodsId();;
            price = chooseSpeceBean.getSpaceSkuBean().getGoodsList().get(0).getPrice();
            // In the single-spec case the stored stock is the product total, while the check below
            // uses the first goods entry's own stock.
            currentQuantity = chooseSpeceBean.getTotalInventory();
            if( chooseSpeceBean.getSpaceSkuBean().getGoodsList().get(0).getInventory() < buyCount) {
                //商品库存不足
                ToastUtils.showShortToast(context, "商品库存不足，请重新选择规格");
                return;
            }
        }else {
            if (selectedSku == null) {
                ToastUtils.showShortToast(context, "请选择商品规格");
                return;
            }

            if (selectedSku.getInventory() < 0 || buyCount > selectedSku.getInventory()) {
                //商品库存不足
                ToastUtils.showShortToast(context, "商品库存不足，请重新选择规格");
                return;
            }
            goodsId = selectedSku.getGoodsId();
            mainGoodsId = selectedSku.getMainGoodsId();
            price = selectedSku.getPrice();
            currentQuantity = selectedSku.getInventory();
            if(selectedSku.getAttr() != null && selectedSku.getAttr().size()>0){
                for (SkuAttribute list : selectedSku.getAttr()){
                    // Attribute values are joined with no separator, unlike the selection label;
                    // for example, Red and XL give RedXL.
                    specTitle = specTitle +list.getValue();
                }
            }
        }
        ShoppingCartBean.RowsBean.GoodsListBean item = new ShoppingCartBean.RowsBean.GoodsListBean();
        item.setCount(buyCount);
        item.setGoodsId(goodsId);
        item.setGoodsName(goodsName);
        item.setMainGoodsId(mainGoodsId);
        item.setSpecTitle(specTitle);
        item.setPic(chooseSpeceBean.getGoodsImg());
        item.setInventoryAmount(currentQuantity);
        item.setPrice(price);
        List<ShoppingCartBean.RowsBean.GoodsListBean> listobj = new ArrayList<>();
        // ArrayList implements Serializable, which the cast in the extra below relies on.
        listobj.add(0, item);
        Intent intent = new Intent(getContext(), ConfirmOrderActivity.class);
        intent.putExtra("listobj", (Serializable) listobj);
        // The total price is computed by DoubleArith.mul from the unit price and buyCount, and it
        // is passed as a string, as is the count.
        intent.putExtra("total_price", DoubleArith.mul(price, buyCount)+"");
        intent.putExtra("total_num", buyCount+"");
        getContext().startActivity(intent);
        // Closes the popup once the confirmation screen has been started.
        dismiss();
    }

    //更新加减按钮状态
    private void updateQuantityOperator(int curCount) {
        // Without a chosen Sku, add, minus and the quantity field are all locked.
        if (selectedSku == null) {
            gwcppAdd.setEnabled(false);
            gwcppDelete.setEnabled(false);
            gwcppEdt.setEnabled(false);
        } else {
            // With a Sku, minus is off at 1 or less, and add is off once curCount reaches that
            // Sku's stock. For example, with stock 5, count 1 enables only add, count 5 only
            // minus, and count 3 both.
            if (curCount <= 1) {
                gwcppDelete.setEnabled(false);
                gwcppAdd.setEnabled(true);
            } else if (curCount >= selectedSku.getInventory()) {
                gwcppDelete.setEnabled(true);
                gwcppAdd.setEnabled(false);
            } else {
                gwcppDelete.setEnabled(true);
                gwcppAdd.setEnabled(true);
            }
            gwcppEdt.setEnabled(true);
        }
    }

    @Override
    protected int getMaxHeight() {
        // Height is fixed at 450dp, both as the maximum and as the actual height, converted to
        // pixels for this context.
        return DisplayUtils.dip2px(context, 450);
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected int getPopupHeight() {
        return DisplayUtils.dip2px(context, 450);
    }

    @Override
    protected int getMaxWidth() {
        // Returns -1, the value of Android's MATCH_PARENT layout constant.
        return -1;
    }

    @Override
    protected int getPopupWidth() {
        return -1;
    }


    @Override
    protected int getImplLayoutId() {
        // Layout inflated as the popup content; it must contain every id that the view binding
        // looks up.
        return R.layout.dialog_choose_sku;
    }
}
