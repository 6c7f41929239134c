/*
 * Declares the app-wide Dagger component that fills @Inject fields in the application object, the
 * activities, the fragments, the network manager and the storage utility, using the providers in
 * AVCModule. Each inject method takes one concrete type, because Dagger resolves member injection
 * by the declared parameter type; a subclass passed as its superclass gets only the superclass's
 * fields. Extending AVCComponent adds that interface's getters to this component. @Singleton lets
 * the component keep one instance of each @Singleton provider for as long as it exists.
 */
package com.caldevo.avc.dagger;

import com.caldevo.avc.AVCApplication;
import com.caldevo.avc.activities.AVCActivityStub;
import com.caldevo.avc.activities.AllstateInformationActivity;
import com.caldevo.avc.activities.AppInfoActivity;
import com.caldevo.avc.activities.CATQuestionActivity;
import com.caldevo.avc.activities.CallActivity;
import com.caldevo.avc.activities.CallEndedActivity;
import com.caldevo.avc.activities.CallTypeListActivity;
import com.caldevo.avc.activities.CallerTypeActivity;
import com.caldevo.avc.activities.CompanyInformationActivity;
import com.caldevo.avc.activities.DirectConnectActivity;
import com.caldevo.avc.activities.ErrorActivity;
import com.caldevo.avc.activities.EstimationPlatformActivity;
import com.caldevo.avc.activities.GetStartedActivity;
import com.caldevo.avc.activities.InitiateCallActivity;
import com.caldevo.avc.activities.MultiCompanyActivity;
import com.caldevo.avc.activities.NetworkParticipantActivity;
import com.caldevo.avc.activities.OSSupportNoticeActivity;
import com.caldevo.avc.activities.OnboardingActivity;
import com.caldevo.avc.activities.PermissionActivity;
import com.caldevo.avc.activities.PostUpgradeActivity;
import com.caldevo.avc.activities.ProfileActivity;
import com.caldevo.avc.activities.ServiceQuestionsActivity;
import com.caldevo.avc.activities.ServiceTypeListActivity;
import com.caldevo.avc.activities.SplashActivity;
import com.caldevo.avc.activities.StartVideoActivity;
import com.caldevo.avc.activities.StateListActivity;
import com.caldevo.avc.activities.TermsAndConditionsActivity;
import com.caldevo.avc.activities.TermsOfUseActivity;
import com.caldevo.avc.activities.UpgradeDecisionActivity;
import com.caldevo.avc.fragments.BaseCallFragment;
import com.caldevo.avc.fragments.BeforeCallFragment;
import com.caldevo.avc.fragments.ClaimNumberFragment;
import com.caldevo.avc.fragments.ConfirmNumberDialogFragment;
import com.caldevo.avc.fragments.DirectConnectFragment;
import com.caldevo.avc.fragments.LoadingCompanyDialog;
import com.caldevo.avc.fragments.OnCallFragment;
import com.caldevo.avc.manager.NetworkManager;
import com.caldevo.avc.utilities.AVCStorageUtility;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = AVCModule.class)
public interface AVCApplicationComponent extends AVCComponent {
  /**
   * Called with the application object, which the AVCModule constructor also takes as the Context
   * it provides.
   */
  void inject(AVCApplication application);
  /**
   * Activities are listed one by one; calling inject with a type that is not listed compiles only
   * if a supertype is listed, and then fills only that supertype's fields.
   */
  void inject(AVCActivityStub activity);
  void inject(AllstateInformationActivity activity);
  void inject(AppInfoActivity activity);
  void inject(CATQuestionActivity activity);
  void inject(CallActivity activity);
  void inject(CallEndedActivity activity);
  void inject(CallTypeListActivity activity);
  void inject(CallerTypeActivity activity);
  void inject(CompanyInformationActivity activity);
  void inject(DirectConnectActivity activity);
  void inject(ErrorActivity activity);
  void inject(EstimationPlatformActivity activity);
  void inject(GetStartedActivity activity);
  void inject(InitiateCallActivity activity);
  void inject(MultiCompanyActivity activity);
  void inject(NetworkParticipantActivity activity);
  void inject(OSSupportNoticeActivity activity);
  void inject(OnboardingActivity activity);
  void inject(PermissionActivity activity);
  void inject(PostUpgradeActivity activity);
  void inject(ProfileActivity activity);
  void inject(ServiceQuestionsActivity activity);
  void inject(ServiceTypeListActivity activity);
  void inject(SplashActivity activity);
  void inject(StartVideoActivity activity);
  void inject(StateListActivity activity);
  void inject(TermsAndConditionsActivity activity);
  void inject(TermsOfUseActivity activity);
  void inject(UpgradeDecisionActivity activity);

  /**
   * BaseCallFragment has its own method, so a fragment typed as BaseCallFragment gets only the
   * fields declared there.
   */
  void inject(BaseCallFragment fragment);
  void inject(BeforeCallFragment fragment);
  void inject(ClaimNumberFragment fragment);
  void inject(ConfirmNumberDialogFragment fragment);
  void inject(DirectConnectFragment fragment);
  void inject(LoadingCompanyDialog fragment);
  void inject(OnCallFragment fragment);

  /**
   * Classes that are not Android components can also have their fields filled, as long as
   * something calls inject on them with this component.
   */
  void inject(NetworkManager networkManager);
  void inject(AVCStorageUtility utility);
}
