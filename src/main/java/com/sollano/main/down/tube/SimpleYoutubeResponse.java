/*
 * Maps a JSON document with Gson onto plain public-field classes, keeping only captions,
 * playability status, streaming formats and video details. parseResponse is the only entry point.
 * Gson fills each field whose Java name exactly matches a JSON key, ignores keys that have no
 * matching field, and leaves absent ones at null, 0 or false. The nested static classes mirror the
 * JSON nesting, so reading a value means walking a chain such as streamingData.formats and
 * checking each link for null.
 */
package com.sollano.main.down.tube;

import com.google.gson.Gson;

import java.util.ArrayList;

public class SimpleYoutubeResponse {

    public CaptionsResponse captions;
    public PlayabilityStatus playabilityStatus;
    public StreamingDataResponse streamingData;
    public VideoDetailsResponse videoDetails;

    /**
     * Creates a new Gson on each call. A null or empty string yields null rather than an object,
     * and malformed JSON makes Gson throw JsonSyntaxException.
     */
    public static SimpleYoutubeResponse parseResponse(String response) {
        Gson gson = new Gson();
        return gson.fromJson(response, SimpleYoutubeResponse.class);
    }

    public static class CaptionsResponse {

        public PlayerCaptionsTracklistRendererResponse playerCaptionsTracklistRenderer;

        public static class PlayerCaptionsTracklistRendererResponse {

            /**
             * An absent key leaves 0 here, so a missing index cannot be told apart from index 0.
             */
            public int defaultAudioTrackIndex;
            public ArrayList<CaptionTracksResponse> captionTracks;

            public static class CaptionTracksResponse {

                public String baseUrl;
                public boolean isTranslatable;
                public String languageCode;
            }
        }
    }

    public static class PlayabilityStatus {

        public String status;
        public String reason;
    }

    public static class StreamingDataResponse {

        /**
         * Kept as text, like approxDurationMs and audioSampleRate below, so callers must parse it
         * before doing arithmetic.
         */
        public String expiresInSeconds;
        public ArrayList<FormatsResponse> formats;
        public ArrayList<AdaptiveFormatsResponse> adaptiveFormats;

        public static class FormatsResponse {

            public int itag;
            public String url;
            public String mimeType;
            /**
             * As a String this field accepts values beyond int range, which an int field would
             * make Gson reject during parsing.
             */
            public String contentLength;
            public int bitrate;
            public int width;
            public int height;
            public String projectionType;
            public String lastModified;
            public String quality;
            public int averageBitrate;
            public String qualityLabel;
            public String audioQuality;
            public String approxDurationMs;
            public String audioSampleRate;
            public int audioChannels;
        }

        /**
         * Holds the fields of FormatsResponse plus highReplication and fps. The two are separate
         * types, so a field added to one does not appear in the other.
         */
        public static class AdaptiveFormatsResponse {

            public int itag;
            public boolean highReplication;
            public String url;
            public String mimeType;
            public String contentLength;
            public int bitrate;
            public int width;
            public int height;
            public String projectionType;
            public String lastModified;
            public String quality;
            public int fps;
            public int averageBitrate;
            public String audioQuality;
            public String approxDurationMs;
            public String audioSampleRate;
            public int audioChannels;
            public String qualityLabel;
        }
    }

    public static class VideoDetailsResponse {

        public String videoId;
        public String title;
        public boolean isCrawlable;
        /**
         * lengthSeconds and viewCount stay strings and must be parsed before they are used as
         * numbers.
         */
        public String lengthSeconds;
        public boolean isLiveContent;
        public boolean isOwnerViewing;
        public boolean isPrivate;
        public boolean isUnpluggedCorpus;
        public ThumbnailResponse thumbnail;
        public double averageRating;
        public String author;
        public boolean allowRatings;
        public String viewCount;
        public String shortDescription;
        public String channelId;
        public boolean useCipher;
        public ArrayList<String> keywords;

        public static class ThumbnailResponse {

            public ArrayList<ThumbnailsResponse> thumbnails;

            public static class ThumbnailsResponse {

                public String url;
                public int width;
                public int height;
            }
        }
    }
}
