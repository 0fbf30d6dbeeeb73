/*
 * Part of the stand-in server (see StandInServer): the list of every part's endpoint classes. Each part
 * adds its own *Endpoints class beside this file and one line here.
 */
package standin.server;

final class Endpoints {

    private Endpoints() {
    }

    static void registerAll(StandInServer server) {
        ScheduleEndpoints.register(server);
        PaymentEndpoints.register(server);
        NotificationEndpoints.register(server);
        BillingEndpoints.register(server);
        SyncEndpoints.register(server);
        CallEndpoints.register(server);
        WasteEndpoints.register(server);
        BiometricEndpoints.register(server);
        ReferralEndpoints.register(server);
        PrescriptionEndpoints.register(server);
        LabEndpoints.register(server);
        PharmacyEndpoints.register(server);
        AccountsEndpoints.register(server);
        QuestionnaireEndpoints.register(server);
        PatientEndpoints.register(server);
        OpdEndpoints.register(server);
        ProviderEndpoints.register(server);
    }
}
