<%@ include file="/content/menu.jspf"%>
<h2>커뮤니티 게시판</h2>
<table>
	<tr><th>번호</th><th>제목</th><th>이름</th><th>날짜</th><th>파일</th></tr>
	<c:forEach var="vo" items="${cm_list}">
		<tr><td>${vo.cm_idx}</td><td>${vo.cm_subject}</td><td>${vo.cm_name}</td><td>${vo.cm_regdate}</td>
		<td><c:if test="${vo.cm_filename != 'no_file'}"><a href="upload/${vo.cm_filename}">${vo.cm_filename}</a></c:if></td></tr>
	</c:forEach>
</table>
<p>${pageHtml}</p>
<h3>글쓰기</h3>
<form method="post" action="community_content3_insert.do" enctype="multipart/form-data">
	이름 <input name="cm_name"> 비밀번호 <input type="password" name="cm_pwd"><br>
	제목 <input name="cm_subject" size="50"><br>
	<textarea name="cm_content" rows="6" cols="60"></textarea><br>
	파일 <input type="file" name="f"> <input type="submit" value="저장">
</form>
</body></html>
