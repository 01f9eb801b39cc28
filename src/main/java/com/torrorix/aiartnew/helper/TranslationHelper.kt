package com.torrorix.aiartnew.helper

import com.google.android.gms.tasks.Task
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.TranslatorOptions
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

@Singleton
class TranslationHelper @Inject constructor() {

    // users type prompts in their device language; the backend wants English
    suspend fun translateToEnglish(text: String): String {
        // The source language comes from the device locale, not the text. Unsupported languages
        // return the text unchanged.
        val source = TranslateLanguage.fromLanguageTag(Locale.getDefault().language) ?: return text
        if (source == TranslateLanguage.ENGLISH) return text
        val translator = Translation.getClient(
            TranslatorOptions.Builder()
                .setSourceLanguage(source)
                .setTargetLanguage(TranslateLanguage.ENGLISH)
                .build()
        )
        // The translator is closed after each call. The first use of a language may download a
        // model, and a download failure throws.
        return translator.use {
            it.downloadModelIfNeeded().await()
            it.translate(text).await()
        }
    }

    private suspend fun <T> Task<T>.await(): T = suspendCancellableCoroutine { cont ->
        addOnSuccessListener { cont.resume(it) }
        addOnFailureListener { cont.resumeWithException(it) }
    }
}
