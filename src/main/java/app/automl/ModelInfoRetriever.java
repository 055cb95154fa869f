/*
 * Fetches the download location and hash of an AutoML model from the model backend over HTTPS.
 * fetchModelInfo reads the sender id, project id and API key from the CoreApp options, obtains an
 * instance id and token through FirebaseInstanceId and requests the model's active version. It
 * takes the download URL from the Content-Location header and the hash from the ETag header. The
 * response body goes to ModelLabelWriter.writeModelFiles, and the result comes back as a
 * ModelInfo. Failures are recorded through the shared event logger and raised as a ModelException
 * carrying a numeric code.
 */
package app.automl;

import app.core.CoreApp;
import app.core.CoreOptions;
import app.database.ModelInfo;
import app.database.lineView;
import app.errors.ModelException;
import app.modelfiles.ModelFileHelper;
import app.models.AutoMlModel;
import app.remote.PermissionClickLambda;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.common.util.IOUtils;
import com.google.android.gms.internal.mlkit_linkfirebase.zzad;
import com.google.android.gms.internal.mlkit_linkfirebase.zzgx;
import com.google.android.gms.internal.mlkit_linkfirebase.zzhd;
import com.google.android.gms.internal.mlkit_linkfirebase.zzkb;
import com.google.android.gms.internal.mlkit_linkfirebase.zzke;
import com.google.android.gms.internal.mlkit_linkfirebase.zzkm;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.m_2;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public final class ModelInfoRetriever {
    /**
     * Supplies the CoreApp whose options this class reads, and writes the label and manifest files
     * after a successful response.
     */
    public final ModelLabelWriter labelWriter;
    /**
     * Event logger used for both success and failure records, directly and through
     * ModelLabelWriter.logRetrievalFailure.
     */
    public final zzkb logger;

    public ModelInfoRetriever(final CoreApp firebaseApp, final ModelFileHelper modelStorage) {
        logger = zzkm.zzb("linkfirebase");
        labelWriter = new ModelLabelWriter(firebaseApp, modelStorage);
    }

    /**
     * Asks the model backend for the download location and hash of an AutoML model.
     * Returns null when the model is not an AutoML model or no download location is sent.
     */
    public final ModelInfo fetchModelInfo(final PermissionClickLambda permissionClickLambda) throws ModelException {
        // A null argument fails the instanceof test, so null or a non-AutoML remote model yields
        // null without any network call.
        if (permissionClickLambda instanceof PermissionClickLambda && permissionClickLambda.remoteModel instanceof AutoMlModel) {
            final lineView unknown = lineView.UNKNOWN;
            final String hostLookupMessage = "Failed to retrieve model info due to IP address of a host could not be determined.";
            final String modelName = permissionClickLambda.getModelNameForBackend();
            final CoreApp firebaseApp = labelWriter.firebaseApp;
            // ensureActive runs before each read of the options. The sender id is required, and
            // its absence raises code 3 before any instance id work.
            firebaseApp.ensureActive();
            final CoreOptions options = firebaseApp.options;
            final String senderId = options.gcmSenderId;
            if (senderId == null) {
                throw new ModelException("GCM sender id cannot be null in FirebaseOptions. Please configure FirebaseApp properly.", 3);
            }
            final FirebaseInstanceId instance = FirebaseInstanceId.getInstance(firebaseApp);
            FirebaseInstanceId.b(instance.b);
            if (instance.l(instance.h(m_2.h(instance.b), "*"))) {
                synchronized (instance) {
                    if (!instance.g) {
                        instance.k(0L);
                    }
                }
            }
            final String instanceId = instance.d();
            final zzgx connectionFailed = zzgx.MODEL_INFO_DOWNLOAD_CONNECTION_FAILED;
            // Code 13 is the default for connection and request failures; the HTTP status mapping
            // below overrides it for 408 and 429.
            int errorCode = 13;
            final String token;
            try {
                token = instance.g(senderId);
            }
            catch (IOException ex) {
                ModelLabelWriter.LOGGER.w("FBModelInfoRetriBase", "Failure to get new instance id token refresh");
                // An UnknownHostException gets code 14 and the host lookup message, and any other
                // I/O failure gets errorCode; the record is logged with the connection-failed
                // error and no HTTP code.
                final boolean unknownHost = ex instanceof UnknownHostException;
                final String message = unknownHost ? hostLookupMessage : "Failed to retrieve model info";
                final int code = unknownHost ? 14 : errorCode;
                logger.zzb(zzke.zzb(), permissionClickLambda, connectionFailed, false, unknown, zzhd.MODEL_INFO_RETRIEVAL_FAILED);
                throw new ModelException(code, message, ex);
            }
            // A null token is refused with code 13, since StringBuilder would otherwise append the
            // text "null" into the query.
            if (token == null) {
                ModelLabelWriter.LOGGER.w("FBModelInfoRetriBase", "Firebase instance token is null. Cannot retrieve model info.");
                throw new ModelException("Failed to get model URL due to null firebase instance token, please try again", 13);
            }
            firebaseApp.ensureActive();
            final String projectId = options.projectId;
            firebaseApp.ensureActive();
            final String apiKey = options.apiKey;
            // The request targets the active version of modelName under projectId; the API key,
            // instance id and token all travel in the query string.
            final StringBuilder sb = new StringBuilder();
            sb.append("https://mlkit.googleapis.com/v1beta1/projects/");
            sb.append(projectId);
            sb.append("/models/");
            sb.append(modelName);
            sb.append("/versions/active");
            sb.append("?key=");
            sb.append(apiKey);
            sb.append("&app_instance_id=");
            sb.append(instanceId);
            sb.append("&app_instance_token=");
            sb.append(token);
            final String string = sb.toString();
            HttpsURLConnection httpsURLConnection;
            try {
                final URL url = new URL(string);
                // The query carries the API key and instance token, so only the part before it is logged.
                final String loggedUrl = string.substring(0, string.indexOf('?'));
                String s2 = "Checking model URL: ";
                if (loggedUrl.length() != 0) {
                    s2 = "Checking model URL: ".concat(loggedUrl);
                }
                ModelLabelWriter.LOGGER.d("FBModelInfoRetriBase", s2);
                httpsURLConnection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                // The 2000 ms limit covers only connecting; a timeout there reaches the
                // SocketTimeoutException handler, which uses code 17.
                httpsURLConnection.setConnectTimeout(2000);
                httpsURLConnection.connect();
                final int responseCode = httpsURLConnection.getResponseCode();
                // Both 200 and 304 count as success. A 304 may carry an empty body, which the
                // parsing step turns into an empty JSON object.
                if (responseCode != 200 && responseCode != 304) {
                    // getErrorStream can return null, for example when no body was sent; the
                    // message then ends with empty error text.
                    final InputStream errorStream = httpsURLConnection.getErrorStream();
                    String errorBody;
                    if (errorStream == null) {
                        errorBody = "";
                    }
                    else {
                        errorBody = new String(zzad.zza(errorStream));
                    }
                    zzgx failure;
                    // Example: status 429 selects METERED_NETWORK with code 8, status 408 selects
                    // TIME_OUT_FETCHING_MODEL_METADATA with code 4, and status 500 keeps
                    // MODEL_INFO_DOWNLOAD_UNSUCCESSFUL_HTTP_STATUS with code 13.
                    if (responseCode != 408) {
                        if (responseCode != 429) {
                            failure = zzgx.MODEL_INFO_DOWNLOAD_UNSUCCESSFUL_HTTP_STATUS;
                        }
                        else {
                            failure = zzgx.METERED_NETWORK;
                            errorCode = 8;
                        }
                    }
                    else {
                        failure = zzgx.TIME_OUT_FETCHING_MODEL_METADATA;
                        errorCode = 4;
                    }
                    // The failure record carries the status code, and the exception message
                    // includes both the status and the error body.
                    ModelLabelWriter.logRetrievalFailure(logger, permissionClickLambda, failure, httpsURLConnection.getResponseCode());
                    throw new ModelException(String.format(Locale.getDefault(), "Failed to connect to Firebase ML console server with HTTP status code: %d and error message: %s", responseCode, errorBody), errorCode);
                }
            }
            catch (SocketTimeoutException ex) {
                ModelLabelWriter.logRetrievalFailure(logger, permissionClickLambda, zzgx.TIME_OUT_FETCHING_MODEL_METADATA, 0);
                throw new ModelException(17, "Failed to get model URL due to time out", ex);
            }
            catch (IOException ex) {
                final zzgx failure = zzgx.MODEL_INFO_DOWNLOAD_CONNECTION_FAILED;
                final boolean unknownHost = ex instanceof UnknownHostException;
                final String message = unknownHost ? hostLookupMessage : "Failed to get model URL";
                final int code = unknownHost ? 14 : errorCode;
                ModelLabelWriter.logRetrievalFailure(logger, permissionClickLambda, failure, 0);
                throw new ModelException(code, message, ex);
            }
            // The download URL and the hash come from response headers, not from the body.
            final String headerField = httpsURLConnection.getHeaderField("Content-Location");
            final String headerField2 = httpsURLConnection.getHeaderField("ETag");
            final String value = String.valueOf(headerField);
            String s3 = "Received download URL: ";
            if (value.length() != 0) {
                s3 = "Received download URL: ".concat(value);
            }
            ModelLabelWriter.LOGGER.d("FBModelInfoRetriBase", s3);
            // A missing Content-Location is not an error: the method returns null with no event
            // record, after the debug line has printed "Received download URL: null".
            if (headerField == null) {
                return null;
            }
            // A missing ETag is recorded as MODEL_INFO_DOWNLOAD_NO_HASH and raised with code 13,
            // before the body is read.
            if (headerField2 == null) {
                logger.zzb(zzke.zzb(), permissionClickLambda, zzgx.MODEL_INFO_DOWNLOAD_NO_HASH, false, unknown, zzhd.MODEL_INFO_RETRIEVAL_FAILED);
                throw new ModelException("No hash value for the custom model", 13);
            }
            // The hash is stored on the caller's object before the body is parsed, so it stays set
            // even when parsing fails below.
            permissionClickLambda.modelHash = headerField2;
            Exception parseError;
            try {
                final String body = new String(IOUtils.readInputStreamFully(httpsURLConnection.getInputStream()));
                JSONObject jsonObject;
                // An empty body becomes an empty JSON object; writeModelFiles then finds no
                // inferenceInfo and returns without writing anything.
                if (TextUtils.isEmpty(body)) {
                    jsonObject = new JSONObject("{}");
                }
                else {
                    jsonObject = new JSONObject(body);
                }
                // modelType is read before writeModelFiles and reused for both the ModelInfo and
                // the success record.
                final lineView modelType = permissionClickLambda.modelType;
                labelWriter.writeModelFiles(permissionClickLambda, jsonObject);
                final String uniqueName = permissionClickLambda.getUniqueModelName();
                final Uri parse = Uri.parse(headerField);
                // Example: a Content-Location URL with ETag "abc" gives a ModelInfo holding the
                // unique model name, that URL parsed as a Uri, "abc" and the model type.
                final ModelInfo modelInfo = new ModelInfo(uniqueName, parse, headerField2, modelType);
                logger.zzb(zzke.zzb(), permissionClickLambda, zzgx.NO_ERROR, false, modelType, zzhd.MODEL_INFO_RETRIEVAL_SUCCEEDED);
                return modelInfo;
            }
            catch (IOException ex) {
                // Read failures and malformed JSON both end in the single throw after these
                // handlers, with code 13 and the cause attached.
                parseError = ex;
            }
            catch (JSONException ex) {
                parseError = ex;
            }
            throw new ModelException(13, "Failed to parse the model backend response message", parseError);
        }
        // Reached only for null or non-AutoML requests.
        return null;
    }
}
