/*
 * Adds two race ids once to the startingRaces and randomRaces arrays of an external reincarnation
 * TOML file, treating it as plain text lines rather than parsing TOML. modifyConfigIfNeeded is the
 * entry point: it checks for a marker file, requires the config to exist, rewrites the file, then
 * creates the marker so later calls skip the work. Single-line arrays are rewritten in place.
 * Multi-line arrays get the new lines inserted before their closing bracket, after the previous
 * last element receives a comma. Any exception is logged and swallowed, so callers never see a
 * failure.
 */
package com.renritix.config;

import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * 配置修改器
 * 用于在首次启动时修改Tensura的转生配置文件
 */
public class ConfigModifier {
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Relative path, resolved against the process working directory.
     */
    private static final String CONFIG_FILE_PATH = "config/tensura/reincarnation_config.toml";
    /**
     * Only the existence of this file is checked; deleting it lets the next call rewrite the
     * config again.
     */
    private static final String MARKER_FILE_PATH = "config/tensura/renritix_config_edited.marker";

    // 要添加到startingRaces和randomRaces的种族
    private static final String[] RACES_TO_ADD = {
            "renritix:monkey_race",
            "renritix:wastelander_race"
    };

    /**
     * 检查并修改配置文件（如果需要）
     */
    public static void modifyConfigIfNeeded() {
        try {
            // 检查是否已经修改过
            if (isAlreadyModified()) {
                LOGGER.info("Tensura config already modified by Mortal Cultivation, skipping...");
                return;
            }

            // 检查配置文件是否存在
            Path configPath = Paths.get(CONFIG_FILE_PATH);
            // When the config is missing, nothing is written and no marker is created, so a later
            // call retries.
            if (!Files.exists(configPath)) {
                LOGGER.warn("Tensura config file not found at: {}. Please restart the game after first launch.", CONFIG_FILE_PATH);
                return;
            }

            // 读取并修改配置文件
            LOGGER.info("Modifying Tensura reincarnation config to add Mortal Cultivation races...");
            // An IOException from reading or writing skips markAsModified and reaches the catch
            // below, leaving no marker. If neither array is found, this returns normally, so the
            // marker is still created.
            modifyConfigFile(configPath);

            // 创建标记文件
            markAsModified();

            LOGGER.info("Successfully added Mortal Cultivation races to Tensura config!");
        } catch (Exception e) {
            LOGGER.error("Failed to modify Tensura config file", e);
        }
    }

    /**
     * 检查是否已经修改过配置
     */
    private static boolean isAlreadyModified() {
        return Files.exists(Paths.get(MARKER_FILE_PATH));
    }

    /**
     * 创建标记文件
     */
    private static void markAsModified() {
        try {
            Path markerPath = Paths.get(MARKER_FILE_PATH);
            // Creates the parent directory first in case it is missing. createFile throws if the
            // marker already exists, and that is only logged.
            Files.createDirectories(markerPath.getParent());
            Files.createFile(markerPath);
        } catch (IOException e) {
            LOGGER.error("Failed to create marker file", e);
        }
    }

    /**
     * 修改配置文件内容
     */
    private static void modifyConfigFile(Path configPath) throws IOException {
        // 读取原始内容
        List<String> lines = Files.readAllLines(configPath);
        // The in-flags mark that the scan is between an array's opening line and its closing ']'
        // line. The Modified flags record which arrays changed, for the final log and the early
        // return.
        boolean inStartingRaces = false;
        boolean inRandomRaces = false;
        boolean startingRacesModified = false;
        boolean randomRacesModified = false;

        List<String> modifiedLines = new ArrayList<>();

        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            // Matching uses trimmed text, so indented keys are found, but only the spelling 'key =
            // [' with single spaces around '=' is recognised.
            String trimmedLine = line.trim();

            // 检查是否进入startingRaces部分
            if (trimmedLine.startsWith("startingRaces = [")) {
                inStartingRaces = true;
                modifiedLines.add(line);

                // 如果是单行定义
                if (trimmedLine.endsWith("]")) {
                    // Single-line case: 'startingRaces = ["a"]' becomes 'startingRaces = ["a",
                    // "renritix:monkey_race", "renritix:wastelander_race"]'.
                    modifiedLines.set(modifiedLines.size() - 1, addRacesToLine(line));
                    inStartingRaces = false;
                    startingRacesModified = true;
                }
                // Without this continue, the opening line would also fall through to the final add
                // and be written twice.
                continue;
            }

            // 检查是否进入randomRaces部分
            if (trimmedLine.startsWith("randomRaces = [")) {
                inRandomRaces = true;
                modifiedLines.add(line);

                // 如果是单行定义
                if (trimmedLine.endsWith("]")) {
                    modifiedLines.set(modifiedLines.size() - 1, addRacesToLine(line));
                    inRandomRaces = false;
                    randomRacesModified = true;
                }
                continue;
            }

            // 在startingRaces的多行定义中
            if (inStartingRaces && trimmedLine.endsWith("]")) {
                // 这是最后一行，在它之前插入新的种族
                ensureTrailingComma(modifiedLines);
                // The first line ending in ']' after the opening line counts as the close. The
                // comma goes on the preceding non-blank line before the races are inserted.
                modifiedLines.add(addRacesToMultilineList(line));
                inStartingRaces = false;
                startingRacesModified = true;
                continue;
            }

            // 在randomRaces的多行定义中
            if (inRandomRaces && trimmedLine.endsWith("]")) {
                // 这是最后一行，在它之前插入新的种族
                ensureTrailingComma(modifiedLines);
                modifiedLines.add(addRacesToMultilineList(line));
                inRandomRaces = false;
                randomRacesModified = true;
                continue;
            }

            // 普通行，直接添加
            modifiedLines.add(line);
        }

        // If neither key is seen, the file is left untouched.
        if (!startingRacesModified && !randomRacesModified) {
            LOGGER.warn("Could not find startingRaces or randomRaces in config file");
            return;
        }

        // 写回文件
        Files.write(configPath, modifiedLines);
        LOGGER.info("Config file modified. startingRaces: {}, randomRaces: {}", startingRacesModified, randomRacesModified);
    }

    /**
     * 为单行列表添加种族
     */
    private static String addRacesToLine(String line) {
        // lastIndexOf takes the final ']' on the line, so any earlier ']' stays inside the
        // extracted list text.
        int startBracket = line.indexOf('[');
        int endBracket = line.lastIndexOf(']');

        if (startBracket == -1 || endBracket == -1) {
            return line;
        }

        // 提取现有的种族列表
        String listContent = line.substring(startBracket + 1, endBracket);

        // 构建新的内容
        StringBuilder newContent = new StringBuilder(listContent);

        // 添加新种族
        for (String race : RACES_TO_ADD) {
            // The duplicate test is a substring search in the original list text, so an id already
            // listed is not appended again.
            if (!listContent.contains(race)) {
                // No comma is added for an empty or blank list; "[]" becomes
                // "[\"renritix:monkey_race\", ...]".
                if (newContent.length() > 0 && !newContent.toString().trim().isEmpty()) {
                    newContent.append(", ");
                }
                newContent.append("\"").append(race).append("\"");
            }
        }

        // Joins the text up to and including '[', the extended list, and the original text from
        // ']' onward, so anything after the bracket is kept.
        return line.substring(0, startBracket + 1) + newContent.toString() + line.substring(endBracket);
    }

    /**
     * 为多行列表添加种族
     */
    private static String addRacesToMultilineList(String line) {
        // 提取缩进
        int indent = 0;
        // Counts the leading spaces and tabs of the closing-bracket line, and the new entries
        // reuse them; e.g. '  ]' gives entries indented by two characters.
        for (char c : line.toCharArray()) {
            if (c == ' ' || c == '\t') {
                indent++;
            } else {
                break;
            }
        }

        String indentStr = line.substring(0, indent);
        StringBuilder result = new StringBuilder();

        // 在] 之前添加新种族
        for (String race : RACES_TO_ADD) {
            // Each new entry gets a trailing comma; the caller adds one to the previous last
            // element when it lacks it. Unlike the single-line case, there is no duplicate check here.
            result.append(indentStr).append("\"").append(race).append("\",\n");
        }

        // 添加原始的] 行
        result.append(line);

        // The returned string contains embedded newlines, so writing it as one list element still
        // produces separate lines in the file.
        return result.toString();
    }

    /**
     * 确保列表中已有的最后一个元素以逗号结尾
     */
    private static void ensureTrailingComma(List<String> lines) {
        int i = lines.size() - 1;
        // Steps back over blank lines but stops at index 0, so it never reads a negative index.
        // The list is non-empty here because the opening line was already added.
        while (i > 0 && lines.get(i).trim().isEmpty()) {
            i--;
        }
        String prev = lines.get(i).trim();
        // No comma is added after '[', so an empty multi-line array gets none; '    "b"' becomes '
        // "b",'. The last inserted entry also ends with a comma, which TOML arrays accept.
        if (!prev.endsWith(",") && !prev.endsWith("[")) {
            lines.set(i, lines.get(i) + ",");
        }
    }
}
