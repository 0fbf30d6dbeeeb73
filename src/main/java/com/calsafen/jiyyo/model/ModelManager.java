package com.calsafen.jiyyo.model;

import com.calsafen.jiyyo.care_provider.model.ProviderProfileManager;
import com.calsafen.jiyyo.care_provider.model.ProviderReferralManager;
import com.calsafen.jiyyo.care_provider.model.ProviderReferralSourcesManager;
import com.calsafen.jiyyo.care_provider.prescription.apiManager.PrescriptionManager;
import com.calsafen.jiyyo.care_provider.views.billing.BillingManager;
import com.calsafen.jiyyo.lab.remote.LabRemoteClient;
import com.calsafen.jiyyo.pharmacy.apiManager.PharmacyManager;
import com.notification.NotificationManager;
import com.payment.PaymentService;

/**
 * Single shared holder for the app's managers and service clients. Every getter hands out the one
 * instance built in the private constructor, so all callers share that object's state.
 */
public class ModelManager {

	/**
	 * Built eagerly when the class is first initialized. If any manager constructor throws here,
	 * class initialization fails and every later use of ModelManager fails too.
	 */
	private static ModelManager modelManagerInstance = new ModelManager();
	
	private LoginManager loginManager;
	private IncomingReferralManager incomingReferralManager;
	private ProviderReferralManager providerReferralManager;
	private ProviderReferralSourcesManager providerSourcesReferralManager;
	private PatientsManager patientsManager;
	private NewReferralManager newReferralManager;
	private NewPatientManager newPatientManager;
	private LabRemoteClient labManager;
	private ProfileManager profileManager;
	private GetReferralMetricsManager getReferalMetricsManager;
	private GetProfileManager getProfileManager;
	private ReferralSourcesManager referralSourcesManager;
	private MessageManager messageManager;
	private WasteCollectionsManager wasteCollectionsManager;
	private PaymentService paymentManager;
	private NotificationManager notificationManager;
	private ProviderProfileManager providerProfileManager;
	private PrescriptionManager prescriptionManager;
	private BillingManager billingManager;
	private QuestionnaireManager questionnaireManager;
	private CallManager callManager;
	private PharmacyManager pharmacyManager;

	/**
	 * Private so the only instances come from the static field and getInstance(). Each manager is
	 * constructed exactly once per ModelManager, in the order listed, and every field is non-null
	 * once this returns.
	 */
	private ModelManager() {
		loginManager = new LoginManager();
		incomingReferralManager = new IncomingReferralManager();
		providerReferralManager = new ProviderReferralManager();
		providerSourcesReferralManager = new ProviderReferralSourcesManager();
        patientsManager = new PatientsManager();
        newReferralManager = new NewReferralManager();
        newPatientManager = new NewPatientManager();
        labManager = new LabRemoteClient();
        profileManager = new ProfileManager();
        getReferalMetricsManager = new GetReferralMetricsManager();
        getProfileManager = new GetProfileManager();
        referralSourcesManager = new ReferralSourcesManager();
        messageManager = new MessageManager();
        wasteCollectionsManager = new WasteCollectionsManager();
        paymentManager = new PaymentService();
        notificationManager = new NotificationManager();
        providerProfileManager = new ProviderProfileManager();
        prescriptionManager = new PrescriptionManager();
        billingManager = new BillingManager();
        questionnaireManager = new QuestionnaireManager();
        callManager = new CallManager();
        pharmacyManager = new PharmacyManager();


	}
	
	/**
	 * Returns the shared instance. Because the field is filled during class initialization, this
	 * normally returns that same object on every call.
	 */
	public static ModelManager getInstance() {
		if (modelManagerInstance == null) {
			modelManagerInstance = new ModelManager();
		}
		return modelManagerInstance;
	}
	
    /**
     * The getters below return the stored instance itself, not a fresh one. Any state a caller
     * changes on it is seen by every other caller.
     */
    public BillingManager getBillingManager() {
		return this.billingManager;
	}

	public CallManager getCallManager() {
		return this.callManager;
	}

	public GetProfileManager getGetProfileManager() {
		return this.getProfileManager;
	}

	public GetReferralMetricsManager getGetReferalMetricsManager() {
		return this.getReferalMetricsManager;
	}

	public IncomingReferralManager getIncomingReferralManager() {
		return this.incomingReferralManager;
	}

	public LabRemoteClient getLabManager() {
		return this.labManager;
	}


	public LoginManager getLoginManager() {
		return this.loginManager;
	}

	
	public MessageManager getMessageManager() {
		return this.messageManager;
	}

	public NewPatientManager getNewPatientManager() {
		return this.newPatientManager;
	}

	public NewReferralManager getNewReferralManager() {
		return this.newReferralManager;
	}
	public NotificationManager getNotificationManager() {
		return this.notificationManager;
	}
	public PatientsManager getPatientsManager() {
		return this.patientsManager;
	}

	public PaymentService getPaymentManager() {
		return this.paymentManager;
	}

	public PharmacyManager getPharmacyManager() {
		return this.pharmacyManager;
	}

	public PrescriptionManager getPrescriptionManager() {
		return this.prescriptionManager;
	}
	
	public ProfileManager getProfileManager() {
		return this.profileManager;
	}
	
	public ProviderProfileManager getProviderProfileManager() {
		return this.providerProfileManager;
	}
	
	public ProviderReferralManager getProviderReferralManager() {
		return this.providerReferralManager;
	}
	
	public ProviderReferralSourcesManager getProviderSourcesReferralManager() {
		return this.providerSourcesReferralManager;
	}

	public QuestionnaireManager getQuestionnaireManager() {
		return this.questionnaireManager;
	}

	public ReferralSourcesManager getReferralSourcesManager() {
		return this.referralSourcesManager;
	}


	public WasteCollectionsManager getWasteCollectionsManager() {
		return this.wasteCollectionsManager;
	}
}
