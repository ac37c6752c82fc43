<%@ include file="/content/menu.jspf"%>
<h2>${vo.subject}</h2>
<p>${vo.name} | ${vo.regdate} | 조회 ${vo.readhit}</p>
<p style="white-space: pre-wrap">${vo.content}</p>
<c:if test="${vo.filename != 'no_file'}"><p>첨부 파일: <a href="upload/${vo.filename}">${vo.filename}</a></p></c:if>
<a href="modify_form.do?idx=${vo.idx}&page=${param.page}">수정</a>
<form method="post" action="delete.do" style="display: inline" onsubmit="return confirm('삭제하시겠습니까?')">
	<input type="hidden" name="idx" value="${vo.idx}"><input type="hidden" name="page" value="${param.page}">
	비밀번호 <input type="password" name="pwd" size="8"> <input type="submit" value="삭제">
</form>
<a href="list.do?page=${param.page}">목록</a>
<h3>답글 쓰기</h3>
<form method="post" action="reply.do" enctype="multipart/form-data">
	<input type="hidden" name="idx" value="${vo.idx}">
	이름 <input name="name"> 비밀번호 <input type="password" name="pwd"><br>
	제목 <input name="subject" size="50" value="RE: ${vo.subject}"><br>
	<textarea name="content" rows="4" cols="60"></textarea><br>
	파일 <input type="file" name="f"> <input type="submit" value="답글 저장">
</form>
</body></html>
