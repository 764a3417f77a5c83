/*
 * Retrofit callback for the login screen. Kind 0 handles a direct login: on success it stores
 * identity, owner and secret, flags a pending PIN, and opens the start screen in a new task. Any
 * other kind handles a call request and only updates the info text and shows toasts. On a failed
 * kind-0 request, the current local login URL is invalidated, and its result decides between
 * showing an error and retrying.
 */
package app.registration

import android.content.Intent
import android.widget.Toast

import me.yugtaxi.driver.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.data.network.rest.hive.HRCallLoginResult
import ru.aldera.hivetaxidriverapp.data.network.rest.hive.HRDirectLoginResult
import ru.aldera.hivetaxidriverapp.ribs.registration.ActivityLogin
import ru.aldera.hivetaxidriverapp.ribs.start.ActivityStart

/**
 * Kind 0 reads the body as HRDirectLoginResult; any other value reads HRCallLoginResult.
 */
class LoginCallback(
    private val activity: ActivityLogin,
    private val kind: Int,
) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        activity.run {
            when (kind) {
                0 -> {
                    val result = response.body() as HRDirectLoginResult?

                    if (result != null && result.error == null) {
                        // The credentials are written and pinPending set before the start screen
                        // launches, so the next screen can read them.
                        App.instance.appComponent.authStorage().run {
                            identity = result.result.identity
                            other = result.result.owner
                            secret = result.result.secret
                            pinPending = true
                        }

                        if (!isFinishing) {
                            applicationContext.run {
                                val intent = Intent(this, ActivityStart::class.java)
                                // NEW_TASK is needed because the activity is started from the
                                // application context, not from an Activity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(intent)
                            }

                            finish()
                        }
                    } else if (!isFinishing) {
                        hideProgress()

                        showInfo("", false)

                        applicationContext.run {
                            Toast.makeText(
                                this,
                                if (result == null) {
                                    activity.getString(R.string.central_server_access_error)
                                } else {
                                    result.error.message
                                },
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }

                else -> {
                    // Unlike kind 0, this branch hides progress whether or not the activity is
                    // finishing.
                    val result = response.body() as HRCallLoginResult?

                    hideProgress()

                    if (result == null || result.error != null) {
                        showInfo("", false)

                        applicationContext.run {
                            val message = if (result == null) getString(R.string.central_server_access_error) else result.error.message
                            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
                        }
                    } else {
                        // On success the call-requested text is shown with the flag true; on
                        // failure the info is cleared with false.
                        showInfo(getString(R.string.requested_call_info), true)
                    }
                }
            }
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        when (kind) {
            0 -> {
                t.printStackTrace()

                // When invalidateCurrentLocalUrl returns true, the error is shown. When it returns
                // false, the login is started again through onMainButtonClicked.
                val newHost = App.instance.appComponent.centralLoginHelper.invalidateCurrentLocalUrl()

                activity.run {
                    if (!isFinishing) {
                        hideProgress()

                        if (newHost) {
                            showInfo("", false)

                            Toast.makeText(
                                applicationContext,
                                R.string.central_server_access_error,
                                Toast.LENGTH_LONG
                            ).show()
                        } else {
                            onMainButtonClicked()
                        }
                    }
                }
            }

            else -> {
                // Other kinds end the progress and show the error.
                t.printStackTrace()

                activity.run {
                    hideProgress()

                    Toast.makeText(applicationContext, R.string.central_server_access_error, Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
