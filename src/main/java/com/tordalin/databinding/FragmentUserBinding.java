/*
 * Binds the fragment_user layout, whose root is a ConstraintLayout, to typed references for its
 * child views, among them a CircleImageView from the hdodenhof library and two androidx CardViews.
 * inflate builds the tree and passes the root to bind. bind resolves the ids under that root in a
 * fixed sequence. It then either constructs the binding with all references or throws, naming the
 * first absent id. The fields are public and final, so callers set text and listeners on them
 * directly once inflation returns.
 */
package com.tordalin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordalin.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds only the view references; there is no other state, and no method changes a reference after
 * construction.
 */
public final class FragmentUserBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the root to it; if the layout's root element changes
   * class, this field, the constructor parameter, getRoot and the cast must change together.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CircleImageView, so the lookup's assignment checks for that exact class and not just
   * ImageView.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final RelativeLayout mAvatarRela;

  @NonNull
  public final ImageView mBangImg;

  @NonNull
  public final TextView mBangNameTv;

  @NonNull
  public final TextView mBangNumTv;

  @NonNull
  public final TextView mBangTimeTv;

  @NonNull
  public final LinearLayout mBuyLin;

  @NonNull
  public final TextView mCacheTv;

  /**
   * CardView here and in mCardInvite; found by the same descendant search as the plain views.
   */
  @NonNull
  public final CardView mCardGift;

  @NonNull
  public final CardView mCardInvite;

  /**
   * The LinearLayout fields are containers; text goes on their TextView children, not on them.
   */
  @NonNull
  public final LinearLayout mCardLin;

  @NonNull
  public final LinearLayout mCardWeek;

  @NonNull
  public final LinearLayout mCollectLin;

  @NonNull
  public final LinearLayout mDownloadLin;

  @NonNull
  public final LinearLayout mFeedBackLin;

  @NonNull
  public final LinearLayout mLanguageLin;

  @NonNull
  public final LinearLayout mMoreLin;

  @NonNull
  public final LinearLayout mOpenVipBtn;

  @NonNull
  public final TextView mOpenVipBtnTv;

  @NonNull
  public final TextView mOpenVipTv;

  /**
   * Declared as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View mRedPoint;

  @NonNull
  public final LinearLayout mServiceLin;

  @NonNull
  public final ImageView mTagImg;

  @NonNull
  public final TextView mVipTv;

  @NonNull
  public final LinearLayout mWalletLin;

  @NonNull
  public final ImageView msg;

  @NonNull
  public final TextView remind;

  @NonNull
  public final ImageView setting;

  /**
   * Typed LinearLayout, not TextView, so setText is not available on it; a TextView with this id
   * would fail the cast in bind.
   */
  @NonNull
  public final LinearLayout tvEndDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView vipHeadBg;

  /**
   * Private, so bind is the only way to create a binding; with this many same-typed parameters a
   * swapped pair in bind's call would still compile, so the argument list there must follow this
   * order exactly.
   */
  private FragmentUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull RelativeLayout mAvatarRela,
      @NonNull ImageView mBangImg, @NonNull TextView mBangNameTv, @NonNull TextView mBangNumTv,
      @NonNull TextView mBangTimeTv, @NonNull LinearLayout mBuyLin, @NonNull TextView mCacheTv,
      @NonNull CardView mCardGift, @NonNull CardView mCardInvite, @NonNull LinearLayout mCardLin,
      @NonNull LinearLayout mCardWeek, @NonNull LinearLayout mCollectLin,
      @NonNull LinearLayout mDownloadLin, @NonNull LinearLayout mFeedBackLin,
      @NonNull LinearLayout mLanguageLin, @NonNull LinearLayout mMoreLin,
      @NonNull LinearLayout mOpenVipBtn, @NonNull TextView mOpenVipBtnTv,
      @NonNull TextView mOpenVipTv, @NonNull View mRedPoint, @NonNull LinearLayout mServiceLin,
      @NonNull ImageView mTagImg, @NonNull TextView mVipTv, @NonNull LinearLayout mWalletLin,
      @NonNull ImageView msg, @NonNull TextView remind, @NonNull ImageView setting,
      @NonNull LinearLayout tvEndDate, @NonNull TextView tvName, @NonNull ImageView vipHeadBg) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.mAvatarRela = mAvatarRela;
    this.mBangImg = mBangImg;
    this.mBangNameTv = mBangNameTv;
    this.mBangNumTv = mBangNumTv;
    this.mBangTimeTv = mBangTimeTv;
    this.mBuyLin = mBuyLin;
    this.mCacheTv = mCacheTv;
    this.mCardGift = mCardGift;
    this.mCardInvite = mCardInvite;
    this.mCardLin = mCardLin;
    this.mCardWeek = mCardWeek;
    this.mCollectLin = mCollectLin;
    this.mDownloadLin = mDownloadLin;
    this.mFeedBackLin = mFeedBackLin;
    this.mLanguageLin = mLanguageLin;
    this.mMoreLin = mMoreLin;
    this.mOpenVipBtn = mOpenVipBtn;
    this.mOpenVipBtnTv = mOpenVipBtnTv;
    this.mOpenVipTv = mOpenVipTv;
    this.mRedPoint = mRedPoint;
    this.mServiceLin = mServiceLin;
    this.mTagImg = mTagImg;
    this.mVipTv = mVipTv;
    this.mWalletLin = mWalletLin;
    this.msg = msg;
    this.remind = remind;
    this.setting = setting;
    this.tvEndDate = tvEndDate;
    this.tvName = tvName;
    this.vipHeadBg = vipHeadBg;
  }

  /**
   * Covariant override of ViewBinding.getRoot(), so callers get the ConstraintLayout without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless inflation: the root gets no LayoutParams until a container adds it.
   */
  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose: inflating straight into the parent would return the parent, and
    // bind would then search it instead of the layout root.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    // A true flag needs a non-null parent, because addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A break leaves id set to the lookup that failed: if ivAvatar through mBangTimeTv resolve but
    // mBuyLin is absent, id is R.id.mBuyLin when the code after the block runs.
    missingId: {
      id = R.id.ivAvatar;
      // findChildViewById returns null when no descendant has the id; its generic result is cast
      // at this assignment, so a view of the wrong class throws ClassCastException, not the
      // missing-view error.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.mAvatarRela;
      RelativeLayout mAvatarRela = ViewBindings.findChildViewById(rootView, id);
      if (mAvatarRela == null) {
        break missingId;
      }

      id = R.id.mBangImg;
      ImageView mBangImg = ViewBindings.findChildViewById(rootView, id);
      if (mBangImg == null) {
        break missingId;
      }

      id = R.id.mBangNameTv;
      TextView mBangNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mBangNameTv == null) {
        break missingId;
      }

      id = R.id.mBangNumTv;
      TextView mBangNumTv = ViewBindings.findChildViewById(rootView, id);
      if (mBangNumTv == null) {
        break missingId;
      }

      id = R.id.mBangTimeTv;
      TextView mBangTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (mBangTimeTv == null) {
        break missingId;
      }

      id = R.id.mBuyLin;
      LinearLayout mBuyLin = ViewBindings.findChildViewById(rootView, id);
      if (mBuyLin == null) {
        break missingId;
      }

      id = R.id.mCacheTv;
      TextView mCacheTv = ViewBindings.findChildViewById(rootView, id);
      if (mCacheTv == null) {
        break missingId;
      }

      id = R.id.mCardGift;
      CardView mCardGift = ViewBindings.findChildViewById(rootView, id);
      if (mCardGift == null) {
        break missingId;
      }

      id = R.id.mCardInvite;
      CardView mCardInvite = ViewBindings.findChildViewById(rootView, id);
      if (mCardInvite == null) {
        break missingId;
      }

      id = R.id.mCardLin;
      LinearLayout mCardLin = ViewBindings.findChildViewById(rootView, id);
      if (mCardLin == null) {
        break missingId;
      }

      id = R.id.mCardWeek;
      LinearLayout mCardWeek = ViewBindings.findChildViewById(rootView, id);
      if (mCardWeek == null) {
        break missingId;
      }

      id = R.id.mCollectLin;
      LinearLayout mCollectLin = ViewBindings.findChildViewById(rootView, id);
      if (mCollectLin == null) {
        break missingId;
      }

      id = R.id.mDownloadLin;
      LinearLayout mDownloadLin = ViewBindings.findChildViewById(rootView, id);
      if (mDownloadLin == null) {
        break missingId;
      }

      id = R.id.mFeedBackLin;
      LinearLayout mFeedBackLin = ViewBindings.findChildViewById(rootView, id);
      if (mFeedBackLin == null) {
        break missingId;
      }

      id = R.id.mLanguageLin;
      LinearLayout mLanguageLin = ViewBindings.findChildViewById(rootView, id);
      if (mLanguageLin == null) {
        break missingId;
      }

      id = R.id.mMoreLin;
      LinearLayout mMoreLin = ViewBindings.findChildViewById(rootView, id);
      if (mMoreLin == null) {
        break missingId;
      }

      id = R.id.mOpenVipBtn;
      LinearLayout mOpenVipBtn = ViewBindings.findChildViewById(rootView, id);
      if (mOpenVipBtn == null) {
        break missingId;
      }

      id = R.id.mOpenVipBtnTv;
      TextView mOpenVipBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (mOpenVipBtnTv == null) {
        break missingId;
      }

      id = R.id.mOpenVipTv;
      TextView mOpenVipTv = ViewBindings.findChildViewById(rootView, id);
      if (mOpenVipTv == null) {
        break missingId;
      }

      id = R.id.mRedPoint;
      // Any view class passes here, since the local and the field are typed View.
      View mRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (mRedPoint == null) {
        break missingId;
      }

      id = R.id.mServiceLin;
      LinearLayout mServiceLin = ViewBindings.findChildViewById(rootView, id);
      if (mServiceLin == null) {
        break missingId;
      }

      id = R.id.mTagImg;
      ImageView mTagImg = ViewBindings.findChildViewById(rootView, id);
      if (mTagImg == null) {
        break missingId;
      }

      id = R.id.mVipTv;
      TextView mVipTv = ViewBindings.findChildViewById(rootView, id);
      if (mVipTv == null) {
        break missingId;
      }

      id = R.id.mWalletLin;
      LinearLayout mWalletLin = ViewBindings.findChildViewById(rootView, id);
      if (mWalletLin == null) {
        break missingId;
      }

      id = R.id.msg;
      ImageView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.remind;
      TextView remind = ViewBindings.findChildViewById(rootView, id);
      if (remind == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      // Requires a LinearLayout at this id.
      LinearLayout tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vipHeadBg;
      ImageView vipHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (vipHeadBg == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the arguments follow the constructor's order,
      // and the cast fails if the layout root is not a ConstraintLayout.
      return new FragmentUserBinding((ConstraintLayout) rootView, ivAvatar, mAvatarRela, mBangImg,
          mBangNameTv, mBangNumTv, mBangTimeTv, mBuyLin, mCacheTv, mCardGift, mCardInvite, mCardLin,
          mCardWeek, mCollectLin, mDownloadLin, mFeedBackLin, mLanguageLin, mMoreLin, mOpenVipBtn,
          mOpenVipBtnTv, mOpenVipTv, mRedPoint, mServiceLin, mTagImg, mVipTv, mWalletLin, msg,
          remind, setting, tvEndDate, tvName, vipHeadBg);
    }
    // getResourceName returns package:type/entry, for example com.tordalin:id/mRedPoint, so
    // the message names the layout id that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout edit that drops one of these ids therefore fails at bind time, before any field is
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
